/*
 * Shows a splash animation while fetching app info from HomeViewModel, either with the stored
 * bearer token or through the token-less request, and then decides where the user goes next. Both
 * kinds of answer store the server colors in the app-info preferences and set static flags on
 * DashboardActivity. A matching key and a current version code lead into openApp, while anything
 * else gets a blocking update dialog. openApp counts answers in the shared count field and only on
 * the fourth schedules a 4-second move to onboarding, to the dashboard, or to an AdMob banner
 * whose ad-block callbacks choose between the dashboard and AdsBlockDetectActivity. Connectivity
 * callbacks, onResume and the Retry snackbar each call checkAppInfo again, and isCheck keeps the
 * waiting dialog hidden while another dialog or snackbar is up.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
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
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.cuneytayyildiz.adblockerdetector.AdBlockerDetector
import com.cuneytayyildiz.adblockerdetector.Constants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResWOT
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import com.welvatec.epicwallpapers.data.viewModel.HomeViewModel
import com.welvatec.epicwallpapers.databinding.ActivitySplashBinding
import com.welvatec.epicwallpapers.databinding.NoConnectionLayoutBinding
import com.welvatec.epicwallpapers.databinding.UpdateAppLottieAnimDialogBinding
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen1Activity
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.welvatec.epicwallpapers.utils.receiver.ConnectivityReceiver
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Receives connectivity changes as the ConnectivityReceiver listener and AppLovin banner events as
 * the MaxAdViewAdListener; the AppLovin banner is destroyed as soon as it loads or fails.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity(),
    ConnectivityReceiver.ConnectivityReceiverListener, MaxAdViewAdListener {
    /**
     * Counts the answers handled by openApp and the shouldCheckAdBlock callbacks. Navigation waits
     * until it reaches 4 in openApp or 2 in the banner callback, and each threshold resets it to
     * 0. Example: answers 1, 2 and 3 only raise it, and the fourth sets it back to 0 and schedules
     * the move.
     */
    var count = 0
    /**
     * True while the update dialog or the failure snackbar is showing, so the end of the splash
     * animation does not open the waiting dialog over them; the update button and Retry set it
     * back to false.
     */
    var isCheck = false
    /**
     * Non-cancelable waiting dialog built by showWaiterMessage; it is dismissed before every
     * navigation and before the update dialog or the failure snackbar appears.
     */
    var waiterDialogs: AlertDialog? = null
    private lateinit var alert: androidx.appcompat.app.AlertDialog
    private var appLovinBanner: MaxAdView? = null
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Holds the first-run marker, the server colors, the subscription period, and the onBoard and
     * isAdBlock values that openApp reads.
     */
    lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * Holds the token; it is cleared entirely whenever the token-less app info request succeeds.
     */
    lateinit var sharedPreferences: SharedPreferences
    private var onBoardActivity: String = ""
    lateinit var binding: ActivitySplashBinding
    /**
     * Compared with the key of the highest published version; a mismatch sends the user to the
     * update dialog even when the version code is current.
     */
    var key: String = "VKkuZ5pdB7Y"
    /**
     * Read once in onCreate; an empty value makes checkAppInfo use the token-less request.
     */
    var authToken = ""
    var keyFound: Boolean = true
    // Registered in onStart and in onResume, and unregistered in onStop and in onPause.
    private val connectivityReceiver = ConnectivityReceiver()
    private val resumeConnectivityReceiver = ConnectivityReceiver()


    override fun onStart() {
        this.registerReceiver(
            connectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar while the splash screen is shown.
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeAdNetwork()

        // Initializes AdMob for the banner loaded later by setBannerAds; the completion callback
        // does nothing.
        MobileAds.initialize(applicationContext) {

        }
        sharedPreferences =
            this.getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = this.getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        // The empty branch skips the wipe when app_first_time is already true; otherwise
        // callClearData wipes the cache and both preference files, then sets the marker.
        if (appInfo_sharedPreferences.getBoolean("app_first_time", false))
        else {
            callClearData()
        }
        // The empty default stands for "no stored token", which checkAppInfo tests for.
        authToken =sharedPreferences.getString("token","") .toString()

        // Both dialogs are built before checkAppInfo runs, because its answers and the
        // connectivity callback show or dismiss them.
        showNetworkMessage()
        showWaiterMessage()
        checkAppInfo()
        // Each collector runs only while the lifecycle is at least STARTED and is suspended below
        // it.
        subscribeObserver()
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.e("Animation:", "start")

            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("Animation:", "end")
                // When the animation ends and no update dialog or failure snackbar is up, the
                // waiting dialog covers the screen until navigation.
                if (!isCheck) {
                    waiterDialogs?.show()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("Animation:", "cancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.e("Animation:", "repeat")
            }

        })

    }

    private fun initializeAdNetwork() {
        // Selects MAX as the AppLovin mediation provider before the SDK is initialized.
        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max")
        AppLovinSdk.getInstance(applicationContext).initializeSdk {
        }

    }

    /**
     * Builds a 300 by 250 dp banner with a black background, loads it with auto refresh and adds
     * it to the ad_view_banner container. This activity receives its events, so onAdLoaded or
     * onAdLoadFailed destroys it.
     */
    private fun loadBannerAd() {
        appLovinBanner = MaxAdView(
            resources.getString(R.string.app_lovin_banner_ad),
            this@SplashActivity
        ).also { it.setListener(this@SplashActivity) }

        appLovinBanner?.loadAd()
        appLovinBanner?.startAutoRefresh()
        // dpToPx scales by screen density; for example, 300 dp at density 2 gives 600 px.
        val width = AppLovinSdkUtils.dpToPx(this@SplashActivity, 300)
        val height = AppLovinSdkUtils.dpToPx(this@SplashActivity, 250)
        appLovinBanner!!.layoutParams = FrameLayout.LayoutParams(width, height)
        appLovinBanner!!.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.black
            )
        )
        findViewById<ViewGroup>(R.id.ad_view_banner).addView(appLovinBanner)
    }

    /**
     * The marker is written after clearAppData because the clear empties the same preference file
     * and would otherwise remove it.
     */
    private fun callClearData() {
        clearAppData()
        val mEditor = appInfo_sharedPreferences.edit()
        mEditor.putBoolean("app_first_time", true)
        mEditor.apply()
    }

    private fun clearAppData() {
        try {
            // clearing the cache and the stored preferences
            val cache = cacheDir
            if (cache != null && cache.isDirectory) {
                deleteDir(cache)
            }
            val mEditor = appInfo_sharedPreferences.edit()
            mEditor.clear()
            mEditor.apply()
            val editor = sharedPreferences.edit()
            editor.clear()
            editor.apply()

        } catch (e: Exception) {
        }
    }

    /**
     * Deletes a file or a whole directory tree depth first and returns whether every deletion
     * succeeded. It stops at the first child that fails and leaves the rest in place. Example: for
     * cache/a/b.txt it deletes b.txt, then a, then cache. A null argument throws at dir!!.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children!!.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }

        // The directory is now empty so delete it

        return dir!!.delete()
    }

    /**
     * With a token it makes the authenticated call, answered on appInfoFlow; without one it makes
     * the token-less call, answered on appInfoWOTFlow. It is called from onCreate, onResume, a
     * regained connection and Retry, so several answers can arrive, and openApp counts them.
     */
    fun checkAppInfo() {

        if (authToken != "") {
            homeViewModel.getAppInfo("Bearer $authToken")


        }else {
            homeViewModel.getAppInfoWOT()
        }

    }

    private fun subscribeObserver() {
        lifecycleScope.launchWhenStarted {
            // Only a success whose metadata responseCode is 200 is acted on; other successes are
            // ignored.
            homeViewModel.appInfoFlow.collect {
                when (it) {
                    is ResponsesResult.Loading -> {
                    }
                    is ResponsesResult.Success -> {
                        println("Side_banner response : $it")
                        if (it.value.metadata?.responseCode == 200) {
                            val appInfo: AppInfoResponse.Payload? =
                                it.value.payload
                            val list = appInfo?.versions
                            val backGround = appInfo?.backgroundColor
                            val themeColors = appInfo?.themeColor
                            val text_color = appInfo?.textColor
                            // A newMaintenance of 1 sets the flag; any other value, or a null
                            // payload, clears it.
                            DashboardActivity.isMaintenance = appInfo?.newMaintenance == 1

                            val mEditor = appInfo_sharedPreferences.edit()
                            mEditor.putString("backGroundColor", backGround)
                            mEditor.putString("themeColor", themeColors)
                            mEditor.putString("text_color", text_color)

                            if (appInfo != null) {
                                if (appInfo.subscription != null) {
                                    // Only a period of 1 or 12 is stored, and it clears
                                    // fromAdminSubs. Any other period, such as 6, or a missing
                                    // subscription stores 0 and sets fromAdminSubs.
                                    if (appInfo.subscription?.period!! == 1 || appInfo.subscription?.period!! == 12) {
                                        mEditor.putInt(
                                            "subscribed",
                                            appInfo.subscription?.period!!
                                        )
                                        DashboardActivity.fromAdminSubs = false
                                    } else {
                                        DashboardActivity.fromAdminSubs = true
                                        mEditor.putInt("subscribed", 0)
                                    }

                                } else {
                                    DashboardActivity.fromAdminSubs = true
                                    mEditor.putInt("subscribed", 0)
                                }

                                // A missing todayReward defaults to false, and a missing
                                // rewardCount leaves the previous static value.
                                DashboardActivity.todayReward = appInfo.todayReward ?: false
                                appInfo.rewardCount?.let {

                                    DashboardActivity.rewardCount = it

                                }

                                // If getPackageInfo throws NameNotFoundException, only the stack
                                // trace is printed, and neither openApp nor the update dialog
                                // runs.
                                try {
                                    val packageInfo = packageManager
                                        .getPackageInfo(packageName, 0)
                                    if (list != null) {
                                        // only the highest published version is compared
                                        val max: AppInfoResponse.Payload.Versions = list.maxWithOrNull(
                                            Comparator.comparingDouble<AppInfoResponse.Payload.Versions> { it1 ->
                                                it1.version!!
                                            }
                                        )!!
                                        // The install passes only when the top entry's key equals
                                        // key and that entry's version, truncated to Int, is not
                                        // above versionCode. Example: versions 3.0 and 5.5 give a
                                        // max of 5.5 and toInt 5, so versionCode 5 opens the app
                                        // and versionCode 4 shows the update dialog. A null
                                        // versions list navigates nowhere.
                                        if (max.key == key && packageInfo.versionCode >= max.version!!.toInt()) {
                                            openApp()
                                        } else {
                                            waiterDialogs?.dismiss()
                                            showUpdateAppLottieAnimDialog( )
                                        }
                                    }
                                } catch (e: PackageManager.NameNotFoundException) {
                                    e.printStackTrace()
                                }
                            }

                            // Commits the colors and the subscription period in one apply, after
                            // the version check has run.
                            mEditor.apply()
                        }
                    }

                    is ResponsesResult.Failure -> {
                        // Any failure of the authenticated call falls back to the token-less
                        // request, whose answer arrives on appInfoWOTFlow; the error-code branches
                        // below take no action.
                        homeViewModel.getAppInfoWOT()
                        when (it.errorCode) {

                            500 -> {

                            }
                            else -> {
                                if (it.isNetworkError) {

                                } else {

                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            homeViewModel.appInfoWOTFlow.collect {
                when (it) {
                    is ResponsesResult.Loading -> {
                    }
                    is ResponsesResult.Success -> {
                        println("Side_banner response : $it")
                        // A token-less success drops the stored token and resets the
                        // DashboardActivity purchase, subscription and reward statics. It then
                        // handles the payload like the authenticated case, except that no
                        // subscription period is stored.
                        if (it.value.metadata?.responseCode == 200) {
                            val editor = sharedPreferences.edit()
                            editor.clear()
                            editor.apply()

                            DashboardActivity.is_purchased = false
                            DashboardActivity.fromAdminSubs = true
                            DashboardActivity.rewardCount = 0
                            DashboardActivity.todayReward = false
                            editor.apply()
                            val appInfo: AppInfoResWOT.Payload? =
                                it.value.payload
                            val list = appInfo?.versions
                            val backGround = appInfo?.backgroundColor
                            val themeColors = appInfo?.themeColor
                            val text_color = appInfo?.textColor
                            DashboardActivity.isMaintenance = appInfo?.newMaintenance == 1
                            Log.d("isMaintenance", DashboardActivity.isMaintenance.toString())

                            val mEditor = appInfo_sharedPreferences.edit()
                            mEditor.putString("backGroundColor", backGround)
                            mEditor.putString("themeColor", themeColors)
                            mEditor.putString("text_color", text_color)
                            mEditor.apply()

                            try {
                                val packageInfo = packageManager
                                    .getPackageInfo(packageName, 0)
                                if (list != null) {
                                    // only the highest published version is compared
                                    val max: AppInfoResWOT.Payload.Versions = list.maxWithOrNull(
                                        Comparator.comparingDouble<AppInfoResWOT.Payload.Versions> { it1 ->
                                            it1.version!!
                                        }
                                    )!!
                                    if (max.key == key && packageInfo.versionCode >= max.version!!.toInt()) {
                                        openApp()
                                    } else {
                                        waiterDialogs?.dismiss()
                                        showUpdateAppLottieAnimDialog( )
                                    }
                                    println("Maximum : $max")
                                } else {
                                    Log.d("fgfj", "jhgh")
                                }
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    is ResponsesResult.Failure -> {
                        // This failure ends the attempt: the waiting dialog goes away, and an
                        // indefinite snackbar offers Retry, which reopens the waiting dialog and
                        // asks again through checkAppInfo. Setting isCheck keeps the animation's
                        // end from reopening the waiting dialog meanwhile.
                        waiterDialogs?.dismiss()
                        isCheck = true
                        Snackbar.make(
                            binding.root,
                            "Unable to load app info.",
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction("Retry") {
                            isCheck = false
                            waiterDialogs?.show()
                            checkAppInfo()
                        }.show()
                        when (it.errorCode) {
                            500 -> {

                            }
                            else -> {
                                if (it.isNetworkError) {
                                } else {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every answer that passes the version check. A stored onBoard of "yes" selects the
     * branch for onboarded users; any other value, or none, leads to Screen1Activity 4 seconds
     * after the fourth call.
     */
    fun openApp(){
        onBoardActivity = appInfo_sharedPreferences.getString("onBoard", "").toString()
        if (onBoardActivity != "yes") {
            count++
            if (count >= 4) {
                count = 0
                // finishAffinity closes this activity and those below it in the task, so Back
                // cannot return to the splash.
                Handler(Looper.getMainLooper()).postDelayed({
                    waiterDialogs?.dismiss()
                    startActivity(Intent(applicationContext, Screen1Activity::class.java))
                    finishAffinity()
                    overridePendingTransition(
                        R.anim.sliding_in_left,
                        R.anim.sliding_out_right
                    )
                }, 4000)
            }
        } else {
            // Only a stored "no" goes straight to the dashboard. A missing value or any other value
            // runs the banner check first. Either happens once, on the fourth answer as onboarding
            // above.
            count++
            if (count >= 4) {
                count = 0
                if (appInfo_sharedPreferences.getString("isAdBlock", "").toString() == "no") {
                    goIntent()
                } else {
                    setBannerAds()
                }
            }

        }

    }


    /**
     * Shows a non-cancelable dialog whose only way out is the update button. That button opens the
     * app's store listing through ACTION_VIEW, clears isCheck and dismisses the dialog. isCheck is
     * set once the dialog is up, so the animation's end does not open the waiting dialog on top of
     * it.
     */
    fun showUpdateAppLottieAnimDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@SplashActivity)

        UpdateAppLottieAnimDialogBinding.bind(
            LayoutInflater.from(this@SplashActivity).inflate(
                R.layout.update_app_lottie_anim_dialog,
                null
            )
        ).apply {
            builder.setView(root)
            builder.setCancelable(false)
            val dialog2 = builder.create()
            updateAppBtn.setOnClickListener(View.OnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.welvatec.epicwallpapers")
                    )
                )
                isCheck = false
                dialog2?.dismiss()
            })
            dialog2?.show()
            isCheck = true

        }
    }

    /**
     * Moves to DashboardActivity 4 seconds after the call, dismissing the waiting dialog and
     * finishing the task's activities; overridePendingTransition follows startActivity so that the
     * slide-up pair applies.
     */
    @SuppressLint("StaticFieldLeak")
    private fun goIntent() {
        Handler(Looper.getMainLooper()).postDelayed({
            waiterDialogs?.dismiss()
            startActivity(Intent(applicationContext, DashboardActivity::class.java))
            finishAffinity()
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }, 4000)

    }

    /**
     * Each resume sets this activity as the receiver listener, registers the second receiver and
     * asks for app info again, which adds to the answers openApp counts.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.connectivityReceiverListener = this
        registerReceiver(
            resumeConnectivityReceiver,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
        checkAppInfo()
    }

    private var dialogs: android.app.AlertDialog? = null

    @SuppressLint("ResourceAsColor")
    override fun onNetworkConnectionChanged(isConnected: Boolean, msg: String) {

        Log.d("netwwww", msg)

        when {
            !isConnected -> try {
                dialogs?.show()

            } catch (e: WindowManager.BadTokenException) {
                Log.d("BadTokenException", e.toString())

            }
            msg == "SUSPENDED" -> {

                Snackbar.make(
                    binding.root,
                    "Your internet connection is pretty slow.",
                    Snackbar.LENGTH_LONG

                ).show()

            }
            else -> try {
                dialogs?.dismiss()
                checkAppInfo()

            } catch (e: WindowManager.BadTokenException) {
                Log.d("BadTokenException1", e.toString())

            }

        }

    }

    @SuppressLint("InflateParams")
    private fun showNetworkMessage() {
        val builder = android.app.AlertDialog.Builder(this@SplashActivity)

        NoConnectionLayoutBinding.bind(this@SplashActivity.layoutInflater.inflate(R.layout.no_connection_layout, null)).apply {


            builder.setView(root)
            builder.setCancelable(true)
            updateAppBtn.visibility = View.VISIBLE
            welcomeTv.visibility = View.VISIBLE
            lottie.setAnimation(R.raw.no_internet)
            dialogs = builder.create()

            updateAppBtn.setOnClickListener {
                val intent =
                    Intent(Settings.ACTION_WIFI_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)

            }


        }


    }


    /**
     * Loads an AdMob banner and lets its AdBlockerListener pick the destination: onAdBlocked leads
     * to AdsBlockDetectActivity after 4 seconds, while shouldCheckAdBlock counts toward goIntent.
     */
    private fun setBannerAds() {
        val adRequest: AdRequest = AdRequest.Builder().build()

        binding.bannerAd.loadAd(adRequest)

        binding.bannerAd.adListener = object : AdBlockerListener(){
            override fun onAdBlocked() {
                Handler(Looper.getMainLooper()).postDelayed({
                    waiterDialogs?.dismiss()
                    startActivity(Intent(this@SplashActivity, AdsBlockDetectActivity::class.java))
                    overridePendingTransition(
                        R.anim.sliding_in_left,
                        R.anim.sliding_out_right
                    )
                    finishAffinity()

                }, 4000)

            }

            override fun shouldCheckAdBlock() {
                // Onboarded users reach the dashboard from here only on the second callback. Any
                // openApp increments after the banner load also count toward it.
                count++
                if (count >= 2) {
                    count = 0
                    goIntent()
                }

            }

        }
    }

    /**
     * Runs ad-blocker detection and posts the result to the main thread as a short toast reading
     * yes or no; the result is not stored anywhere.
     */
    fun checkAdBlocker() {
        val checker = AdBlockerDetector(this)
        checker.detectAdBlockers(object : Constants.AdBlockerCallback {
            override fun onResult(adBlockerFound: Boolean, info: Constants.Info) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (adBlockerFound) {
                        Toast.makeText(
                            this@SplashActivity,
                            "yes",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }else {
                        Toast.makeText(
                            this@SplashActivity,
                            "no",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        })

    }

    /**
     * Builds the non-cancelable waiting dialog from the no-connection layout with its button and
     * text hidden. The end of the splash animation and Retry open it.
     */
    private fun showWaiterMessage() {

        val builder: AlertDialog.Builder = AlertDialog.Builder(this@SplashActivity)
        NoConnectionLayoutBinding.bind(
            LayoutInflater.from(applicationContext).inflate(R.layout.no_connection_layout, null)
        ).apply {

            builder.setView(root)
            builder.setCancelable(false)


            updateAppBtn.visibility = View.GONE
            welcomeTv.visibility = View.GONE
            waiterDialogs = builder.create()
        }
    }

    /**
     * A loaded banner, like a failed one, stops its refresh, is destroyed and has its reference
     * cleared, so auto refresh does not go on past the first attempt. The remaining AppLovin
     * callbacks take no action.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        appLovinBanner?.stopAutoRefresh()
        appLovinBanner?.destroy()
        appLovinBanner = null

    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        appLovinBanner?.stopAutoRefresh()
        appLovinBanner?.destroy()
        appLovinBanner = null
    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    override fun onAdHidden(ad: MaxAd?) {

    }

    override fun onAdClicked(ad: MaxAd?) {

    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {

    }

    override fun onAdExpanded(ad: MaxAd?) {

    }

    override fun onAdCollapsed(ad: MaxAd?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // servicesRestarts runs with this activity both here and in onPause.
        servicesRestarts(this@SplashActivity)
    }

    override fun onStop() {
        super.onStop()
        // Matches the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, which adds this receiver again on each resume.
        unregisterReceiver(resumeConnectivityReceiver)
        servicesRestarts(this@SplashActivity)

    }
}
