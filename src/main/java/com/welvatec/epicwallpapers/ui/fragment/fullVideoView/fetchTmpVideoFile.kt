/*
 * Makes a temporary file from the fragment's url; requireContext throws when detached.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import java.io.File

fun fetchTmpVideoFile(fragment: FullVideoViewFragment): File? {
    return fragment.requireContext().let { ctx ->
        fragment.createTmpFileFromUri(ctx, fragment.url, "xyz")
    }
}
