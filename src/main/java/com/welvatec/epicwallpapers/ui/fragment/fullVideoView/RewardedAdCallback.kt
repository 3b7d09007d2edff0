package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.content.ContentValues
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardedAdCallback(private val activity: FullVideoViewActivity) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(ContentValues.TAG, "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(ContentValues.TAG, "Ad dismissed fullscreen content.")
        // The dismissed ad is dropped so the same instance is not shown again.
        activity.rewardedAds = null
        // isRewarded decides whether dismissal applies the wallpaper; closing without the reward
        // leaves it unset.
        if (activity.isRewarded) {
            activity.setSingleWallpaper()
        }
    }

    /**
     * Only logs here; rewardedAds and the wallpaper are left as they were.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        Log.e(ContentValues.TAG, "Ad failed to show fullscreen content.")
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
