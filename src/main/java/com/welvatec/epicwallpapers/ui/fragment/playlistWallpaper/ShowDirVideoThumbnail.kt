/*
 * Builds a video thumbnail for an ImageView from a given cache file. The file goes through the
 * fragment's decFile with temp and both key fields. The progress bar is shown first and is swapped
 * for the remove icon only when a bitmap comes back. Views change here, so run belongs on the main
 * thread.
 */
package com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import java.io.File

class ShowDirVideoThumbnail(
    private val progressBar: ProgressBar,
    private val dirs: String,
    private val fragment: PlaylistWallpaperFragment,
    private val cacheFile: File,
    private val temp: String,
    private val imageView: ImageView,
    private val removeImageView: ImageView
) {
    fun run() {
        progressBar.visibility = View.VISIBLE
        val f = File(dirs)
        // If decFile returns null, the !! throws here before any thumbnail work starts.
        val file = fragment.decFile(cacheFile, temp, fragment.my_key, fragment.my_spaceKey)!!
        val bitmap = ThumbnailUtils.createVideoThumbnail(
            file.path,
            MediaStore.Video.Thumbnails.MINI_KIND
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageBitmap(bitmap)
        println("bitmap:$bitmap")
        // When the bitmap is null the image is cleared, but the spinner stays visible.
        if (bitmap != null) {
            progressBar.visibility = View.GONE
            removeImageView.visibility = View.VISIBLE
        }
    }
}
