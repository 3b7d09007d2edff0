/*
 * Shows a mini-kind thumbnail for a video kept in the fragment's cache directory. The cached file
 * goes through the fragment's decFile first, and the thumbnail is read from the file decFile
 * returns. Because run changes views, it must be called on the main thread.
 */
package com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import java.io.File

class ShowCachedVideoThumbnail(
    private val progressBar: ProgressBar,
    private val fragment: PlaylistWallpaperFragment,
    private val fileName: String,
    private val temp: String,
    private val imageView: ImageView,
    private val removeImageView: ImageView
) {
    fun run() {
        progressBar.visibility = View.VISIBLE
        // The !! throws if the fragment has no context, for example when it is detached.
        val cacheFile = File(fragment.context!!.cacheDir, fileName).absoluteFile
        // A null result from decFile throws here, before the thumbnail call.
        val file = fragment.decFile(cacheFile, temp, fragment.my_key, fragment.my_spaceKey)!!
        val bitmap = ThumbnailUtils.createVideoThumbnail(
            file.path,
            MediaStore.Video.Thumbnails.MINI_KIND
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setImageBitmap(bitmap)
        println("bitmap:$bitmap")
        // createVideoThumbnail returns null when the video cannot be read, which leaves the
        // spinner showing and the remove icon hidden.
        if (bitmap != null) {
            progressBar.visibility = View.GONE
            removeImageView.visibility = View.VISIBLE
        }
    }
}
