/*
 * Creates a temporary file from the given url through the activity's createTmpFileFromUri, using a
 * fixed "xyz" argument.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import java.io.File

internal class UrlVideoFileCreator(private val activity: FullVideoViewActivity, private val url: String) {
    fun create(): File? {
        return activity.createTmpFileFromUri(activity, url, "xyz")
    }
}
