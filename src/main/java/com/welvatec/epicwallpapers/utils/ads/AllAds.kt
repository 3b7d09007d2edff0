/*
 * Runs one AppLovin MAX interstitial: it sets up the SDK, creates and loads the ad, shows it when
 * ready, and loads it again after it is hidden or fails to display. createInterstitialAd must run
 * before showing or before any callback, because interstitialAd is lateinit. Failed loads retry
 * with a growing delay kept in retryAttempt, which a successful load resets.
 */
package com.welvatec.epicwallpapers.utils.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

class AllAds : Activity(), MaxAdListener {
    //ApplovinMax Interstitial Begin

    private var retryAttempt = 0.0

    fun initializeAppLovinAds(context: Context) {
        AppLovinSdk.getInstance( context ).mediationProvider = "max"
        AppLovinSdk.getInstance( context ).initializeSdk {

        }
    }

    private lateinit var interstitialAd: MaxInterstitialAd


    fun createInterstitialAd() {
        interstitialAd = MaxInterstitialAd( "ca-app-pub-3940256099942544/1033173712", this )
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    fun showApplovinInterstitial() {

        // If no ad has loaded yet, the call returns without showing anything.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd()
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        // Resets the backoff so the next failure waits two seconds again.
        retryAttempt = 0.0
    }

    override fun onAdDisplayed(ad: MaxAd) {
        TODO("Not yet implemented")
    }

    override fun onAdHidden(ad: MaxAd) {
        // Loads the next ad once this one closes, so a later show can find one ready.
        interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd) {
        TODO("Not yet implemented")
    }


    /**
     * The delay is 2^min(6, attempts) seconds, so attempt 1 waits 2 s, attempt 3 waits 8 s, and
     * attempt 6 or later waits 64 s.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())

        Handler(Looper.getMainLooper()).postDelayed({ interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        interstitialAd.loadAd()
    }
    //ApplovinMax Interstitial End
}
