/*
 * Builds a temporary video file from the activity's current url by calling the activity's
 * createTmpFileFromUri with a fixed "xyz" argument.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import java.io.File

internal class ActivityVideoFileCreator {
    private val activity: FullVideoViewActivity


    constructor(activity: FullVideoViewActivity) {
        this.activity = activity
    }

    fun create(): File? {
        return activity.createTmpFileFromUri(activity, activity.url, "xyz")
    }
}
