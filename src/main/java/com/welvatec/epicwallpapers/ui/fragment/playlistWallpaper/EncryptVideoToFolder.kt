/*
 * Calls the fragment's encFile on its video with my_key and my_spaceKey, targeting the given file.
 */
package com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper

import java.io.File

class EncryptVideoToFolder(private val fragment: PlaylistWallpaperFragment, private val file: File) {
    fun run() {
        fragment.encFile(fragment.video, file, fragment.my_key, fragment.my_spaceKey)
    }
}
