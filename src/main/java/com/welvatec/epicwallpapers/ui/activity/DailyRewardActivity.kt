/*
 * Shows a seven-day reward track and grants a day's claim only after the user finishes a rewarded
 * ad. The buttons are drawn and enabled from two static values on DashboardActivity, rewardCount
 * and todayReward. onCreate reads the device id, requests reward days, loads the token and stores
 * today's date, starts both ad SDKs, wires the buttons and subscribes the flow collectors;
 * getSharedPref must run before btnClick, because showDialog and callApi read authToken. A tap on
 * the open day shows the ad button, which plays the AdMob ad if one is loaded and otherwise the
 * AppLovin ad. A finished reward from either network ends in callApi, which posts the claim
 * through HomeViewModel.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.content.ContentValues.TAG
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse
import com.welvatec.epicwallpapers.data.viewModel.HomeViewModel
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.databinding.ActivityDailyRewardBinding
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implements MaxRewardedAdListener, so the AppLovin ad reports its load, display and reward events
 * straight to this activity. Two ad slots live side by side: rewardedAds for AdMob, tried first,
 * and rewardedAd for AppLovin, the fallback.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DailyRewardActivity : MaxRewardedAdListener, Hilt_DailyRewardActivity() {

    /**
     * Inflated in onCreate before any other step, since every later method reaches views through
     * it.
     */
    lateinit var binding: ActivityDailyRewardBinding
    /**
     * Holds the login token. appInfo_sharedPreferences is a separate file, and getSharedPref
     * writes today's date into it.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences

    /**
     * Both view models are scoped to this activity through viewModels(), so they survive rotation
     * with it.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * Null until an AdMob load succeeds. It is set back to null on load failure, on dismissal, in
     * onStop and in onDestroy. While it is null, rewardAdListener falls through to the AppLovin
     * ad.
     */
    private var rewardedAds: RewardedAd? = null
    /**
     * Set only inside the AdMob reward callback and read when that ad is dismissed, so the claim
     * is posted after the full-screen ad closes, not while it plays.
     */
    private var isRewarded = false

    /**
     * Filled from preferences in getSharedPref. An empty value sends showDialog to the dashboard
     * instead of showing an ad, and stops callApi from posting.
     */
    var authToken = ""
    /**
     * Sent with every claim request, alongside the bearer token.
     */
    private var android_id = ""

    /**
     * The order of the calls matters: btnClick and the ad callbacks depend on authToken and on the
     * two ad objects, which the earlier calls set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDailyRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reads Settings.Secure.ANDROID_ID once per creation; callApi later passes it to
        // HomeViewModel.dailyReward.
        android_id = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // Requested before the observers exist; its result is read by the collector that
        // subscribeObservers attaches to getRewardDaysFlow.
        homeViewModel.getRewardDays()
        getSharedPref()
        initializeRewardAds()
        btnClick()
        subscribeObservers()
    }

    /**
     * Opens both preference files, copies the token into authToken, and records today's date in
     * the app-info file.
     */
    private fun getSharedPref() {
        sharedPreferences = getSharedPreferences("epic_wallpaper_pref", MODE_PRIVATE)
        appInfo_sharedPreferences = getSharedPreferences("epic_wallpaper_pref_app_info", MODE_PRIVATE)

        // When the key is absent, the "" default comes back, so a device that has never stored a
        // token is treated as signed out.
        authToken = sharedPreferences.getString("token", "").toString()

        val sp: SharedPreferences.Editor = appInfo_sharedPreferences.edit()

        val date = Date()
        // The pattern writes a zero-padded two-digit day and month and then a four-digit year,
        // split by slashes; the default locale decides the digits used.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val today = dateFormat.format(date)

        sp.putString("today_date", today)
        // apply() writes the edit to disk in the background, so onCreate does not wait on it.
        sp.apply()
    }

    /*Ads Work*/
    private fun initializeRewardAds() {
        // Starts AdMob and AppLovin, then requests one rewarded ad from each at once. The loads do
        // not wait for the initialize callbacks, which are empty.
        MobileAds.initialize(this) {}
        // Selects AppLovin's MAX mediation before initializeSdk, so the setting is in place when
        // the SDK starts.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.getInstance(this).initializeSdk { }
        setAdMobRewardedAds()
        createAppLovinRewardedAd()
    }

    /* Rewarded Ads Load */
    private fun setAdMobRewardedAds() {
        // Loads one AdMob rewarded ad into rewardedAds. It runs at start-up, after a dismissal and
        // after a failed show, so a fresh ad is requested each time the previous one is used up.
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(this,
            getString(R.string.rewarded_ads_unit_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                // A failed load leaves the slot empty, which sends the next ad-button tap to the
                // AppLovin ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAds = null
                }

                // Runs asynchronously; a tap that arrives before this uses the AppLovin ad
                // instead.
                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    rewardedAds = ad
                }
            })
    }

    /**
     * Maps the pair (rewardCount, todayReward) onto the seven buttons. With n = rewardCount, days
     * 1..n show complete_bg. When today is not yet claimed, day n+1 shows claim_bg and is the only
     * enabled button. When today is claimed, every button is disabled. All later days show
     * claimlock. A pair not listed here, such as a count above 7, leaves the buttons as the layout
     * defines them.
     */
    private fun btnClick() {

        // First run: nothing claimed yet, so only day 1 is open.
        if (DashboardActivity.rewardCount == 0 && (DashboardActivity.todayReward == false)) {
            binding.day1Btn.isEnabled = true
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 1 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 1 && DashboardActivity.todayReward == false) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = true
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 2 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 2 && DashboardActivity.todayReward == false) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = true
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 3 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 3 && DashboardActivity.todayReward == false) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = true
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 4 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 4 && DashboardActivity.todayReward == false) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = true
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 5 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 5 && DashboardActivity.todayReward == false) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = true
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 6 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claimlock))

        } else if (DashboardActivity.rewardCount == 6 && DashboardActivity.todayReward == false) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = true

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.claim_bg))
        } else if (DashboardActivity.rewardCount == 7 && DashboardActivity.todayReward == true) {
            binding.day1Btn.isEnabled = false
            binding.day2Btn.isEnabled = false
            binding.day3Btn.isEnabled = false
            binding.day4Btn.isEnabled = false
            binding.day5Btn.isEnabled = false
            binding.day6Btn.isEnabled = false
            binding.day7Btn.isEnabled = false

            binding.day1Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day2Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day3Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day4Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day5Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day6Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
            binding.day7Btn.setImageDrawable(resources.getDrawable(R.drawable.complete_bg))
        }





        /*setOnClickListener*/
        binding.day1Btn.setOnClickListener {
            // Every day button logs its own event name and then opens the same ad prompt. The
            // listeners are attached to all seven, but only the button enabled above can deliver a
            // click.
            eventOccur(
                "daily_reward_day_1_button_click",
                "dailyReward day 1 button_click",
                0,
                this
            )
            showDialog()
        }
        binding.day2Btn.setOnClickListener {
            eventOccur(
                "daily_reward_day_2_button_click",
                "dailyReward day 2 button_click",
                0,
                this
            )
            showDialog()
        }
        binding.day3Btn.setOnClickListener {
            eventOccur(
                "daily_reward_day_3_button_click",
                "dailyReward day 3 button_click",
                0,
                this
            )
            showDialog()
        }
        binding.day4Btn.setOnClickListener {
            eventOccur(
                "daily_reward_day_4_button_click",
                "dailyReward day 4 button_click",
                0,
                this
            )
            showDialog()
        }
        binding.day5Btn.setOnClickListener {
            eventOccur(
                "daily_reward_day_5_button_click",
                "dailyReward day 5 button_click",
                0,
                this
            )
            showDialog()
        }
        binding.day6Btn.setOnClickListener {
            eventOccur(
                "daily_reward_day_6_button_click",
                "dailyReward day 6 button_click",
                0,
                this
            )
            showDialog()
        }
        binding.day7Btn.setOnClickListener {
            eventOccur(
                "daily_reward_day_7_button_click",
                "dailyReward day 7 button_click",
                0,
                this
            )
            showDialog()
        }
    }

    /**
     * Signed in: swaps the claim layout for the paused Lottie view and the ad button. Signed out:
     * opens the dashboard with the "reward_auth" extra and closes this screen.
     */
    private fun showDialog() {
        if (authToken != "") {
            binding.rewardClaimLayout.visibility = View.GONE
            binding.dailyRewardLottie.visibility = View.VISIBLE
            binding.dailyRewardLottie.pauseAnimation()
            binding.adsBtn.visibility = View.VISIBLE

            // Set again on each tap, replacing the earlier listener, so one press of adsBtn starts
            // one ad.
            binding.adsBtn.setOnClickListener {
                rewardAdListener()
            }
        } else {
            // Runs when authToken is empty; finish() removes this screen, so back from the
            // dashboard does not return here.
            val intent = Intent(applicationContext, DashboardActivity::class.java)
            intent.putExtra("reward_auth", "reward_auth")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Prefers the loaded AdMob ad and falls back to the AppLovin ad. If neither is ready, the tap
     * does nothing.
     */
    private fun rewardAdListener() {
        if (rewardedAds != null) {
            // Registered before show(), so the dismissal and failure events of this very showing
            // reach the handlers below.
            rewardedAds?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.")
                }

                // The claim waits for dismissal: the slot is cleared and reloaded first, and
                // callApi runs only if the reward callback already set isRewarded.
                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    rewardedAds = null
                    setAdMobRewardedAds()
                    if (isRewarded) {
                        callApi()
                    }
                }

                // Requests a replacement ad. rewardedAds keeps its current value until that load
                // succeeds or fails.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    setAdMobRewardedAds()
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
            // The lambda is AdMob's reward callback; it fires when the user has earned the reward,
            // which can come before the dismissal handled above.
            rewardedAds?.show(
                this
            ) { rewardItem -> // Handle the reward.
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                // This flag is the only link from the reward event to the claim call, which the
                // dismissal handler makes.
                isRewarded = true
            }
        } else {
            /*AppLovin*/
            if (rewardedAd.isReady) {
                // isReady is false until an AppLovin load has finished; onUserRewarded then posts
                // the claim.
                rewardedAd.showAd()
            }
        }
    }

    /**
     * Both ad paths end here. The request carries the bearer token and android_id, and it is
     * skipped when there is no token.
     */
    private fun callApi() {

        if (authToken != "") {
            homeViewModel.dailyReward("Bearer $authToken", android_id)
        }
    }

    /**
     * Starts four collectors. launchWhenStarted suspends each one while the activity is below
     * STARTED and resumes it on return. The collector classes are passed this activity, except
     * AppInfoCollector.
     */
    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            homeViewModel.getRewardDaysFlow.collect(DayRewardsCollector(this@DailyRewardActivity))
        }

        lifecycleScope.launchWhenStarted {
            homeViewModel.dailyRewardFlow.collect(ClaimResultCollector(this@DailyRewardActivity))
        }

        lifecycleScope.launchWhenStarted {
            homeViewModel.appInfoFlow.collect(AppInfoCollector)
        }

        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(
                SideBannerCollector(
                    this@DailyRewardActivity
                )
            )
        }
    }


    /*Working with AppLovin*/
    private var retryAttempt = 0.0
    /**
     * Assigned in createAppLovinRewardedAd during onCreate; rewardAdListener reads isReady on it,
     * so it must not be touched before initializeRewardAds. The retryAttempt field above counts
     * consecutive failed loads for the backoff below.
     */
    private lateinit var rewardedAd: MaxRewardedAd

    /**
     * Gets the MAX rewarded ad for the unit id in resources, registers this activity as its
     * listener and starts the first load.
     */
    fun createAppLovinRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(
            getString(R.string.app_lovin_reward_ads),
            this
        )

        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    /**
     * A successful load resets the backoff, so the next failure waits 2 seconds again.
     */
    override fun onAdLoaded(maxAd: MaxAd) {
        retryAttempt = 0.0
    }

    /**
     * Each failure waits 2^min(retryAttempt, 6) seconds before reloading. Attempt 1 waits 2 s,
     * attempt 3 waits 8 s, and attempt 6 and every later attempt wait 64 s, because coerceAtMost
     * holds the exponent at 6.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Rewarded ad failed to load; retry with exponential backoff capped at 2^6 seconds.

        retryAttempt += 1
        val delayMillis: Long = TimeUnit.SECONDS.toMillis(
            2.0.pow(6.0.coerceAtMost(retryAttempt)).toLong()
        )

        // The no-argument Handler is bound to the calling thread's looper, so the retry runs on
        // the thread that delivered this callback.
        Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {}


    /**
     * Once the ad closes it is used up, so another load starts at once for the next tap.
     */
    override fun onAdHidden(maxAd: MaxAd) {
        // Rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd()
    }

    /**
     * A display failure uses up the ad too, so a load is started here as well.
     */
    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        // Rewarded ad failed to display. Load the next ad.
        rewardedAd.loadAd()
    }

    override fun onAdClicked(maxAd: MaxAd) {}
    override fun onRewardedVideoStarted(maxAd: MaxAd) {}

    /**
     * Asks for a new ad when playback completes, before the user dismisses the current one.
     */
    override fun onRewardedVideoCompleted(maxAd: MaxAd) {
        rewardedAd.loadAd()
    }

    /**
     * Unlike the AdMob path, this posts the claim as soon as the reward is granted, without
     * waiting for the ad to close.
     */
    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        // Rewarded ad was displayed and user should receive the reward.
        rewardedAd.loadAd()
        callApi()
    }

    /**
     * Drops the AdMob ad reference and calls servicesRestarts, which onPause also calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardedAds = null
        servicesRestarts(this)
    }

    override fun onStop() {
        super.onStop()
        // After a stop the AdMob slot is empty, so taps use the AppLovin ad until a new AdMob load
        // completes; those loads are requested only from onCreate and from the dismissal and
        // failed-show callbacks.
        rewardedAds = null
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, not only when the activity is destroyed.
        servicesRestarts(this)
    }

    /**
     * Builds a Retrofit client of its own, separate from HomeViewModel, and sends the claim with
     * only the bearer token. The result is handled in the callback, and the profile and app info
     * are refreshed afterwards.
     */
    private fun saveData() {
        val client = OkHttpClient.Builder().build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.backend.example/api/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val service = retrofit.create(ApiInterface::class.java)

        service.dailyRewards("Bearer $authToken")
            .enqueue(object : retrofit2.Callback<DailyRewardResponse> {
                override fun onResponse(
                    call: Call<DailyRewardResponse>,
                    response: Response<DailyRewardResponse>
                ) {
                    // Read before the success check. A failed response gives a null body, and the
                    // branches below are skipped.
                    val body = response.body()
                    if (response.isSuccessful) {

                        // Three cases. (1) A non-200 code that is not "already claimed" marks
                        // today as claimed. A null body also lands here, because both comparisons
                        // are against null. (2) The "already claimed" message also marks today as
                        // claimed. (3) Code 200 with any other message hands the body to
                        // SaveDataRewardTimer.
                        if (body?.metadata?.responseCode != 200 && body?.metadata?.message != "You have already claimed this reward today.") {
                            val data = body?.payload
                            DashboardActivity.todayReward = true
                        } else if (body?.metadata?.message == "You have already claimed this reward today.") {
                            body?.payload
                            DashboardActivity.todayReward = true
                        } else {
                            // The body is known to be non-null here: a null body fails both
                            // comparisons in the first condition and is caught by case 1.
                            SaveDataRewardTimer(this@DailyRewardActivity, body!!).start()
                        }
                    }
                    // Runs after every response, successful or not, so the profile and app-info
                    // flows collected in subscribeObservers get fresh data.
                    if (authToken != "") {
                        profileViewModel.gutUserProfile("Bearer $authToken")
                        homeViewModel.getAppInfo("Bearer $authToken")
                    }
                }

                // A network failure still refreshes the profile and app info, the same as a
                // completed response.
                override fun onFailure(call: Call<DailyRewardResponse>, t: Throwable) {
                    if (authToken != "") {
                        profileViewModel.gutUserProfile("Bearer $authToken")
                        homeViewModel.getAppInfo("Bearer $authToken")
                    }
                }

            })
    }

    /**
     * Opens a fresh dashboard with a slide-right animation. finishAffinity() then closes this
     * activity and any below it in the same task, so back does not return to an older dashboard.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, DashboardActivity::class.java))
        overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
        finishAffinity()
    }
}
