package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.util.Log
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * A null f does nothing and leaves s unchanged; otherwise s receives the file's path.
 */
fun copyAndPlayVideo(f: File?, s: Ref.ObjectRef<String>, fragment: FullVideoViewFragment) {
    f?.let {
        s.element = it.path
        val sourceFile = File(it.path)
        val destinationFile = File("${fragment.context?.filesDir}/file.mp4")
        fragment.copyFile(sourceFile, destinationFile)
        val editor = fragment.sharedPreferences.edit()
        editor.putString("videoUrii", it.path)
        Log.d("VideoUriFromActivity", it.path)
        // apply writes to disk asynchronously, after memory is updated.
        editor.apply()
        fragment.playVideo(
            it.path,
            "${fragment.context?.filesDir}/file.mp4"
        )
    }
}
