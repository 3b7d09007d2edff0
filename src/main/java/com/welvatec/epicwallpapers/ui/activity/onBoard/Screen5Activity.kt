/*
 * Runs the last onboarding screen. After a timed progress sequence it offers a skip button and a
 * subscription button, and both record in shared preferences that onboarding is done before moving
 * on to the dashboard. The skip path reads a stored ad-block flag: when it equals "no" the
 * dashboard opens at once; otherwise a banner request is made whose listener either opens the
 * dashboard after its check callback fires twice or, on a block, opens the ad-block screen after
 * four seconds. Two dialogs are built in onCreate, one for lost connectivity and one as a waiting
 * indicator. The connectivity callback shows or dismisses the first while the receiver is
 * registered between onStart and onStop.
 */
package com.welvatec.epicwallpapers.ui.activity.onBoard

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ActivityScreen5Binding
import com.welvatec.epicwallpapers.databinding.NoConnectionLayoutBinding
import com.welvatec.epicwallpapers.di.EpicWallpapers
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.ui.activity.AdsBlockDetectActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.receiver.ConnectivityReceiver

class Screen5Activity : AppCompatActivity(), ConnectivityReceiver.ConnectivityReceiverListener, MaxAdViewAdListener {

    private lateinit var binding: ActivityScreen5Binding
    var dialogs: AlertDialog? = null
    /**
     * Read once in onCreate from "isAdBlock"; only the exact value "no" skips the ad check, so a
     * missing key, which yields the empty default, takes the checking path.
     */
    private var checkBlock: String = ""
    var waiterDialogs: AlertDialog? = null
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * Counts shouldCheckAdBlock callbacks from the skip path's listener; it is reset to 0 on
     * reaching 2, so the dashboard is started on every second call.
     */
    var count = 0
    private var appLovinBanner: MaxAdView? = null
    // Registered in onStart, unregistered in onStop.
    private val receiver = ConnectivityReceiver()


    override fun onStart() {
        // The activity registers itself as the application's connectivity listener before the
        // receiver starts receiving CONNECTIVITY_CHANGE broadcasts.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        EpicWallpapers.instance.setConnectivityListener(this)
        registerReceiver(receiver, intentFilter)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart, so the receiver stays registered only while the
        // activity is started.
        unregisterReceiver(receiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScreen5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // SDK initialization has an empty completion callback, so nothing below waits for it to
        // finish.
        initializeAdNetwork()
        appInfo_sharedPreferences = this.getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        checkBlock = appInfo_sharedPreferences.getString("isAdBlock", "").toString()
        // Timed sequence: after 5000 ms the plain progress view is swapped for the Lottie
        // animation. 10000 ms after that, 15 s from onCreate, the skip text appears and both
        // progress views are hidden.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.prog.visibility = View.GONE
            binding.progLottie.visibility = View.VISIBLE
            binding.progLottie.playAnimation()
            Handler(Looper.getMainLooper()).postDelayed({
                binding.skipTv.visibility = View.VISIBLE
                binding.prog.visibility = View.GONE
                binding.progLottie.visibility = View.GONE

            }, 10000)
        }, 5000)


        // Both dialogs are created here, before any click or connectivity callback, because later
        // code reaches them through safe calls that do nothing while they are still null.
        showNetworkMessage()
        showWaiterMessage()
        binding.skipTv.setOnClickListener {
            eventOccur("onboarding_screen_skip_button_click", "skip button click",0,this)

            binding.skipTv.visibility = View.GONE
            binding.prog.visibility = View.VISIBLE
            waiterDialogs?.show()
            // Example: a stored "no" goes straight to goIntent; "yes" or the empty default calls
            // setBannerAds and waits for its listener.
            if (checkBlock == "no") {

                goIntent()
            } else {
                setBannerAds()

            }
        }
        binding.monthlyBtn.setOnClickListener {
            eventOccur("onboarding_screen_subscripton_button_click", "onBoarding screen subscription button click",0,this)
            // The onboarding flag is saved first. onlyCheckAdBlock starts a banner load whose
            // listener callbacks are empty, so the dashboard opens with the "from_onBoard" extra
            // without waiting, and finishAffinity removes this screen's activities from the task.
            saveOnBoardToSP()
            onlyCheckAdBlock()

            val intent = Intent(applicationContext, DashboardActivity::class.java)
            intent.putExtra("from_onBoard", "fob")
            startActivity(intent)
            finishAffinity()
            overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right);
        }

    }

    private fun initializeAdNetwork() {
        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max")
        AppLovinSdk.getInstance(applicationContext).initializeSdk {
        }
    }

    /**
     * Builds a 300x250 dp AppLovin banner (converted to pixels), attaches this activity as its
     * listener, starts load and auto-refresh, and adds it to the ad_view_banners container.
     */
    private fun loadBannerAd() {
        appLovinBanner = MaxAdView(getString(R.string.app_lovin_banner_ad), this)
        appLovinBanner!!.setListener(this)
        appLovinBanner!!.loadAd()
        appLovinBanner!!.startAutoRefresh()


        val heightPx = AppLovinSdkUtils.dpToPx(this, 250)
        val wdpx = AppLovinSdkUtils.dpToPx(this, 300)
        appLovinBanner!!.layoutParams = FrameLayout.LayoutParams(wdpx, heightPx)

        appLovinBanner!!.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.black))
        val rootView = findViewById<ViewGroup>(R.id.ad_view_banners)
        rootView.addView(appLovinBanner)
    }

    private fun onlyCheckAdBlock() {
        val adRequest = AdRequest.Builder().build()
        binding.bannerAd.loadAd(adRequest)
        binding.bannerAd.adListener = object : AdBlockerListener() {
            override fun shouldCheckAdBlock() {

            }

            // if adBlocked:
            override fun onAdBlocked() {


            }
        }


    }

    /**
     * Writes "onBoard" = "yes" with apply, which commits in the background, so callers can
     * navigate right away.
     */
    private fun saveOnBoardToSP() {
        val editor = appInfo_sharedPreferences.edit()
        editor.putString("onBoard", "yes")
        editor.apply()
    }

    /**
     * Common exit to the dashboard for the skip path: it restores the skip and progress views,
     * dismisses the waiting dialog and finishes the affinity, so Back does not return to
     * onboarding.
     */
    private fun goIntent() {
        saveOnBoardToSP()
        binding.skipTv.visibility = View.VISIBLE
        binding.prog.visibility = View.GONE
        waiterDialogs?.dismiss()
        startActivity(Intent(applicationContext, DashboardActivity::class.java))
        finishAffinity()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)


    }

    private fun setBannerAds() {
        val adRequest = AdRequest.Builder().build()
        binding.bannerAd.loadAd(adRequest)
        binding.bannerAd.adListener = object : AdBlockerListener() {

            // continue to the dashboard once the check has run twice
            override fun shouldCheckAdBlock() {
                // Example: the first callback makes count 1 and nothing happens; the second makes
                // it 2, resets it to 0 and calls goIntent.
                count++
                if (count >= 2) {
                    count = 0
                    goIntent()

                }

            }

            // if adBlocked:
            override fun onAdBlocked() {
                // The waiting dialog stays up for 4000 ms before switching to
                // AdsBlockDetectActivity; this path does not save the onboarding flag.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.skipTv.visibility = View.VISIBLE
                    binding.prog.visibility = View.GONE
                    waiterDialogs?.dismiss()
                    startActivity(Intent(this@Screen5Activity, AdsBlockDetectActivity::class.java))
                    overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                    finishAffinity()
                }, 4000)


            }
        }


    }

    /**
     * Reuses the no-connection layout with its button and welcome text hidden, so it serves as a
     * plain waiting dialog shown when skip is tapped.
     */
    private fun showWaiterMessage() {
        val builder = AlertDialog.Builder(this)
        val child = LayoutInflater.from(applicationContext).inflate(R.layout.no_connection_layout, null)
        val binding2 = NoConnectionLayoutBinding.bind(child)
        builder.setView(binding2.root)
        builder.setCancelable(true)
        binding2.updateAppBtn.visibility = View.GONE
        binding2.welcomeTv.visibility = View.GONE
        waiterDialogs = builder.create()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean, msg: String) {
        Log.d("netwwww", msg)

        // Disconnected shows the network dialog. A connected state with msg "SUSPENDED" only shows
        // a snackbar and leaves the dialog as it is. Any other connected state dismisses it.
        // BadTokenException is caught because showing or dismissing needs a valid window token.
        if (!isConnected) {
            try {
                dialogs?.show()
            } catch (e: WindowManager.BadTokenException) {
                Log.d("BadTokenException", e.toString())

            }
        } else if (msg == "SUSPENDED") {
            val snackbar = Snackbar
                .make(binding.root, "Your internet connection is pretty slow.", Snackbar.LENGTH_LONG)
            snackbar.show()

        } else {
            try {
                dialogs?.dismiss()
            } catch (e: WindowManager.BadTokenException) {
                Log.d("BadTokenException1", e.toString())

            }

        }


    }

    private fun showNetworkMessage() {
        val builder = AlertDialog.Builder(this)
        val child = LayoutInflater.from(applicationContext).inflate(R.layout.no_connection_layout, null)
        val binding2 = NoConnectionLayoutBinding.bind(child)
        builder.setView(binding2.root)
        builder.setCancelable(true)
        binding2.updateAppBtn.visibility = View.VISIBLE
        binding2.welcomeTv.visibility = View.VISIBLE

        binding2.lottie.setAnimation(R.raw.no_internet)
        dialogs = builder.create()
        binding2.updateAppBtn.setOnClickListener {


            // FLAG_ACTIVITY_NEW_TASK starts the Wi-Fi settings screen in a new task rather than on
            // this activity's stack.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)

        }

    }

    /**
     * Both load outcomes stop refresh, destroy the banner and clear the field, so a later
     * loadBannerAd call builds a fresh view.
     */
    override fun onAdLoaded(p0: MaxAd?) {
        appLovinBanner?.stopAutoRefresh()
        appLovinBanner?.destroy()
        appLovinBanner = null
    }

    override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
        appLovinBanner?.stopAutoRefresh()
        appLovinBanner?.destroy()
        appLovinBanner = null
    }

    /**
     * The remaining listener callbacks have no effect on this screen.
     */
    override fun onAdClicked(p0: MaxAd?) {
    }

    override fun onAdExpanded(p0: MaxAd?) {
    }

    override fun onAdCollapsed(p0: MaxAd?) {
    }

    override fun onAdDisplayed(p0: MaxAd?) {
    }

    override fun onAdHidden(p0: MaxAd?) {
    }

    override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
    }
}
