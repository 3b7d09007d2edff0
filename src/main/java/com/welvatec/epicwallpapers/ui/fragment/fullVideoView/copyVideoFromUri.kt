/*
 * Suspends until the temporary video file for the fragment's url is fetched, then copies it on the
 * main thread to file.mp4 in the app's files directory.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun copyVideoFromUri(fragment: FullVideoViewFragment) {
        val f = coroutineScope {
            async {
                fetchTmpVideoFile(fragment)
            }.await()
        }
        withContext(Dispatchers.Main) {

            // A null fetch result skips the copy.
            val sourceFile = f?.let { File(it.getPath()) }
            if (sourceFile != null) {
                fragment.copyFile(
                    sourceFile,
                    File("${fragment.context?.filesDir}/file.mp4")
                )
            }

        }
    }
