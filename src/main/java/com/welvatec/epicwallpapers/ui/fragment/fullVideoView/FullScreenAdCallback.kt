package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.content.ContentValues
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.welvatec.epicwallpapers.services.Android12LiveWallpaperService
import com.welvatec.epicwallpapers.services.MyOwnWallpaperService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drops the fragment's ad reference when the ad ends, and after dismissal copies the temp video
 * and sets the wallpaper.
 */
class FullScreenAdCallback(private val fragment: FullVideoViewFragment) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(ContentValues.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(ContentValues.TAG, "Ad dismissed fullscreen content.")
        // A rewarded ad can be shown only once, so the dismissed one is not kept.
        fragment.rewardedAds = null


        // Read before the coroutine starts; requireContext throws IllegalStateException if the
        // fragment is detached.
        val context = fragment.requireContext()
        val pref = context.getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        // A missing key reads as false, which selects MyOwnWallpaperService.
        val v12Compatibility = pref.getBoolean("V_12_COMPATIBILITY", false)
        GlobalScope.launch(Dispatchers.IO) {


            // Fetched on the IO dispatcher; a null file skips the copy.
            val f = async {
                fetchTmpVideoFile(fragment)
            }.await()
            // The copy itself runs on the main thread; the wallpaper is set once it is done.
            withContext(Dispatchers.Main) {

                val sourceFile = f?.let { File(it.getPath()) }
                if (sourceFile != null) {
                    fragment.copyFile(
                        sourceFile,
                        File("${fragment.context?.filesDir}/file.mp4")
                    )
                }

                if (v12Compatibility){
                    Android12LiveWallpaperService.setToWallPaper(context)
                }
                else{
                    MyOwnWallpaperService.setToWallPaper(context)
                }
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(ContentValues.TAG, "Ad failed to show fullscreen content.")
        // Also dropped on failure, so the failed ad is never reused.
        fragment.rewardedAds = null
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(ContentValues.TAG, "Ad recorded an impression.")
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(ContentValues.TAG, "Ad showed fullscreen content.")
    }
}
