// Stand-in for dhaval2404 ImagePicker 1.x (not served), a small working replacement: start() opens
// the system picker for an image (ACTION_GET_CONTENT) from the fragment; the result comes back to
// the fragment's onActivityResult with the image Uri as data, and getFile gives it as a local
// file (a file Uri as is, a content Uri copied into the cache). Crop and compression are not done.
package com.github.dhaval2404.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import java.io.File

class ImagePicker private constructor() {
    class Builder internal constructor(private val fragment: Fragment) {
        fun crop() = this
        fun compress(maxSizeKb: Int) = this
        /**
         * The size is ignored too, so the picked image keeps its own dimensions instead of being
         * scaled down as the library does.
         */
        fun maxResultSize(width: Int, height: Int) = this

        fun start() {
            appContext = fragment.requireContext().applicationContext
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 2404
        private var appContext: Context? = null

        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)

        @JvmStatic
        fun getFile(data: Intent?): File? {
            val uri: Uri = data?.data ?: return null
            if (uri.scheme == null || uri.scheme == "file") return uri.path?.let(::File)
            // A content Uri gives null unless start() ran earlier in this process, since only
            // start() sets appContext; the library's getFile has no such dependency.
            val context = appContext ?: return null
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
            val file = File(context.cacheDir, "image_picker_${System.currentTimeMillis()}.$ext")
            context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            return file
        }
    }
}
