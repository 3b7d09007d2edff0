/*
 * Copies a given video file into the app's files directory as file.mp4, then stores the source
 * path in the activity's shared preferences under "videoUrii". A null file skips every step.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.util.Log
import java.io.File

internal class DownloadVideoSaver {
    private val f: File?
    private val s: String
    private val activity: FullVideoViewActivity

    constructor(
        f: File?,
        s: String,
        activity: FullVideoViewActivity
    ) {
        this.f = f
        this.s = s
        this.activity = activity
    }

    fun save() {
        if (f != null) {

            // The destination name is fixed, so every save targets the same file.mp4 path.
            activity.copyFile(File(f.getPath()), File(activity.filesDir.toString() + "/file.mp4"))
            val editor = activity.sharedPreferences.edit()
            editor.putString("videoUrii", f.getPath())
            Log.d("VideoUriFromActivity", f.getPath())
            // apply writes in the background. The stored value is the source path, not the copy's
            // path.
            editor.apply()
        }
    }
}
