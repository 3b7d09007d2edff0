package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.util.Log
import java.io.File
import kotlin.jvm.internal.Ref

internal class DownloadVideoSaver {
    private val f: File?
    private val s: Ref.ObjectRef<String>
    private val activity: FullVideoViewActivity

    constructor(
        f: File?,
        s: Ref.ObjectRef<String>,
        activity: FullVideoViewActivity
    ) {
        this.f = f
        this.s = s
        this.activity = activity
    }

    fun save() {
        // A null file means nothing was created, so nothing is saved or recorded.
        if (f != null) {

            // s is shared with the caller, so setting element hands the path back to it.
            s.element = f.getPath()
            // Every download lands at filesDir/file.mp4 and overwrites the previous one.
            activity.copyFile(File(f.getPath()), File(activity.filesDir.toString() + "/file.mp4"))
            val editor = activity.sharedPreferences.edit()
            editor.putString("videoUrii", f.getPath())
            Log.d("VideoUriFromActivity", f.getPath())
            editor.apply()
        }
    }
}
