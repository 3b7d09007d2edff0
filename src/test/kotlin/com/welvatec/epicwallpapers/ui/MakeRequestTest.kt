/*
 * Drives the request form end to end. Camera and image permissions are granted, and the image
 * picker is answered with a real 4×4 PNG file, so the preview has real bytes to decode. One submit
 * is refused for a missing name. A full submit is then checked two ways: by a new push on the stub
 * server and by the request showing in the user's list from the API.
 */
package com.welvatec.epicwallpapers.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.welvatec.epicwallpapers.ui.fragment.request.MakeRequestFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Making a request; the picked image is decoded for the preview, which needs Robolectric's native graphics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MakeRequestTest : ScreenTest() {

    /** a missing field is refused; a request with an image reaches the server and the admin push is recorded. */
    @Test
    fun makeRequest() {
        signIn()
        // Granted up front, so tapping the image goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val make = open(MakeRequestFragment())
        // Baseline count, so only pushes caused by this submit count below.
        val pushes = server.pushes().size
        make.binding.imageview.performClick()
        val picker = shadowOf(dashboard).nextStartedActivityForResult
        val image = File.createTempFile("wall", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        make.binding.charactorTv.setText("Robot"); make.binding.guidanceEt.setText("Slow zoom")
        make.binding.submitBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The name field is still empty here, so the form refuses.
        assertTrue(shows("Please enter name"))
        make.binding.nameTv.setText("Robot Dawn")
        make.binding.submitBtn.performClick()
        runUntil { server.pushes().size > pushes }
        assertTrue(server.pushes().last().contains("New Request"))
        assertTrue(call("GET", "requested-wallpapers", prefs.getString("token", "")).second.contains("Robot Dawn"))
    }
}
