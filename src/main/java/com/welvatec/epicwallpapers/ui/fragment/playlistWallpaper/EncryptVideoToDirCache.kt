/*
 * Passes the fragment's video, my_key and my_spaceKey to the fragment's encFile, with the supplied
 * cache file as the destination.
 */
package com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper

import java.io.File

class EncryptVideoToDirCache(
    private val fragment: PlaylistWallpaperFragment,
    private val cacheFile: File
) {
    fun run() {
        fragment.encFile(fragment.video, cacheFile, fragment.my_key, fragment.my_spaceKey)
    }
}
