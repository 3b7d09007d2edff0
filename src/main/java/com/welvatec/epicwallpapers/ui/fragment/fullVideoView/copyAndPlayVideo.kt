/*
 * Copies the given video to file.mp4 in the app's files directory, saves its source path under
 * "videoUrii" in the fragment's preferences, then hands both paths to playVideo.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.util.Log
import java.io.File

/**
 * A null f does nothing.
 */
fun copyAndPlayVideo(f: File?, s: String, fragment: FullVideoViewFragment) {
    f?.let {
        val sourceFile = File(it.path)
        val destinationFile = File("${fragment.context?.filesDir}/file.mp4")
        fragment.copyFile(sourceFile, destinationFile)
        val editor = fragment.sharedPreferences.edit()
        // Stores the source path, not the copy's path.
        editor.putString("videoUrii", it.path)
        Log.d("VideoUriFromActivity", it.path)
        editor.apply()
        fragment.playVideo(
            it.path,
            "${fragment.context?.filesDir}/file.mp4"
        )
    }
}
