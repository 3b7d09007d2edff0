/*
 * Copies a given file into the files directory as vName.mp4, then plays that copy. A null file
 * skips both steps.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import java.io.File

internal class VideoCacheSaver(private val f: File?, private val activity: FullVideoViewActivity, private val vName: String) {
    fun save() {
        if (f != null) {
            activity.copyFile(File(f.path), File(activity.filesDir.toString() + "/$vName.mp4"))
            activity.playVideo(activity.filesDir.toString() + "/$vName.mp4", activity.filesDir.toString() + "/$vName.mp4")
        }
    }
}
