/*
 * Runs the home screen of a wallpaper app inside DashboardActivity, whose views and static fields
 * it reads and writes through casts, so hosting it in any other activity throws
 * ClassCastException. onViewCreated locks the dashboard buttons, loads preferences, starts billing
 * and subscription checks, asks the view models for banners, profile, app info and wallpapers, and
 * collects their flows with collector objects, most of which receive this fragment. The wallpaper
 * grid is filled from a Gson-cached response in preferences or from the server, and
 * DashboardActivity.is_purchased picks the adapter with or without ads. Tapping a wallpaper may
 * show a Google interstitial before FullVideoViewActivity opens.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.Manifest
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.denzcoskun.imageslider.interfaces.ItemClickListener
import com.denzcoskun.imageslider.models.SlideModel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionModal
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionResponse
import com.welvatec.epicwallpapers.data.viewModel.BannersViewModel
import com.welvatec.epicwallpapers.data.viewModel.HomeViewModel
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.data.viewModel.SubscriptionViewModel
import com.welvatec.epicwallpapers.databinding.DailyRewardLayoutBinding
import com.welvatec.epicwallpapers.databinding.FragmentHomeBinding
import com.welvatec.epicwallpapers.databinding.ShowCheersDialogBinding
import com.welvatec.epicwallpapers.databinding.UpdateAppLottieAnimDialogBinding
import com.welvatec.epicwallpapers.di.AppModule
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import com.welvatec.epicwallpapers.services.MyOwnWallpaperService
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.HomeAdapter
import com.welvatec.epicwallpapers.ui.adapter.HomeWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewActivity
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewFragment
import com.welvatec.epicwallpapers.utils.Bounce
import com.welvatec.epicwallpapers.utils.Render
import com.welvatec.epicwallpapers.utils.Rotate
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.getPath
import com.welvatec.epicwallpapers.utils.servicesRestarts

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.Job

import org.apache.commons.io.FileUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), View.OnClickListener, ClickInterface, MaxAdListener,
    MaxAdViewAdListener {
    /**
     * Inflated in onCreateView. As a lateinit it must not be read before then, and most methods
     * below, including the ad and dialog callbacks, reach their views through it.
     */
    internal lateinit var binding: FragmentHomeBinding
    /**
     * Built in onViewCreated over gifList, but setRecyclerView attaches its own new HomeAdapter,
     * so this instance is not the one the grid shows.
     */
    internal lateinit var adapter: HomeAdapter
    /**
     * setRecyclerViewWOAds likewise builds its own HomeWithOutAdsAdapter instead of attaching this
     * one.
     */
    internal lateinit var homeWithOutAdsAdapter: HomeWithOutAdsAdapter
    private val bannersViewModel: BannersViewModel by viewModels()
    private val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    internal val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Handle to the epic_wallpaper_pref file, assigned in getSharedPref during onViewCreated. It
     * holds the token, userId, device_token, the cached LiveWallPaperResponse JSON and the
     * showDialog, resume and cropComplete flags. onResume and both onClick overloads read it,
     * which works only because onViewCreated has assigned it by then.
     */
    internal lateinit var sharedPreferences: SharedPreferences
    val imageList = ArrayList<SlideModel>()
    /**
     * Click targets for the image slider, read by slide position in the listener set in
     * onViewCreated, so entry n must belong to slide n. An empty entry, or one without an http or
     * https scheme, makes that slide do nothing when tapped.
     */
    val promotion_url_List = ArrayList<String>()
    var list = ArrayList<Int>()
    var render: Render? = null
    private var isLoading = false
    private var isPermission = false
    internal var loading = false
    /**
     * Bearer token from preferences. An empty string means signed out and moves getWallPapaerData,
     * checkAppInfo, onResume and getDataFromServer onto their token-less paths or makes them skip
     * the call.
     */
    var authToken = ""
    var youTubeLink = ""
    /**
     * Copied from the first argument in getSharedPref. When non-empty, getDataFromServer skips the
     * cached wallpaper JSON and fetches from the server, and checkAppInfo requests app info.
     */
    var checkFirst = ""
    internal var instgramLink = ""
    internal var discordLink = ""
    var youTubeUrl = ""
    internal var instgramUrl = ""
    internal var discordUrl = ""
    internal var banner1_url = ""
    internal var banner2_url = ""
    internal var counterBanner1 = ""
    internal var counterBanner2 = ""
    private var currentPage = 1
    private var lastPage = 0
    /**
     * True while currentPage has not passed lastPage. With the starting values 1 and 0 it is
     * false, so it only turns true once lastPage is raised to at least 1; for lastPage 3, pages 1,
     * 2 and 3 pass and page 4 does not.
     */
    private fun canLoad(): Boolean = currentPage <= lastPage
    var pastVisiblesItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Position of the most recently tapped wallpaper, stored by the adapter click overload before
     * any ad or navigation happens.
     */
    private var item_position = 0
    /**
     * Replaced by each checkSubscription call; verifySubPurchase acknowledges through whichever
     * client was built last.
     */
    internal lateinit var billingClient: BillingClient
    /**
     * Loaded from PURCHASE_TOKEN in the app-info preferences and sent by hitVerifySubscriptionApi.
     * verifySubPurchase writes the preference but not this field, so a new token is sent only
     * after the next getSharedPref.
     */
    private var purchaseToken = ""
    /**
     * Loaded from the ORDER_ID preference, which verifySubPurchase fills with the purchase's first
     * product id.
     */
    private var orderId = ""
    /**
     * Today's date as yyyy-MM-dd, set by checkDateOfSubscription and compared there with the
     * currentDate preference.
     */
    var cur_date = ""
    /**
     * One list shared by both adapters built in onViewCreated and passed to setRecyclerView and
     * setRecyclerViewWOAds; getDataFromServer clears it and refills it from the cached response.
     */
    val gifList = ArrayList<LiveWallPaperResponse.Payload>()
    /**
     * Handle to the epic_wallpaper_pref_app_info file, which holds the colours, purchase token,
     * order id, today_date and isAdBlock; assigned in getSharedPref.
     */
    internal lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * The loaded Google interstitial, or null while none is ready. It goes back to null once the
     * ad is dismissed or fails to show, and setGoogleInterstitialAds then loads the next one.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var appLovin_adView: MaxAdView? = null
    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null
    var deviceToken = ""
    /**
     * Count of consecutive AppLovin load failures, kept as a Double so it can go straight into
     * pow; onAdLoaded resets it to zero.
     */
    private var retryAttempt = 0.0
    /**
     * Daily reward countdown started in onViewCreated. onDestroyView cancels and clears it, so its
     * onFinish cannot open the dialog after the view is gone.
     */
    private var rewardTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // An RF key only writes a debug log here; showBottombar handles the same key when it sets
        // up the top bar.
        if (arguments?.getString("key", "defaultValue") == "RF") {
            Log.d("asd", "asdf")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.bottomTv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.view1.visibility = View.VISIBLE

        // Both adapters wrap the same gifList, so a refill of that list is visible through either
        // one.
        adapter = HomeAdapter(requireContext(), gifList, this)
        homeWithOutAdsAdapter = HomeWithOutAdsAdapter(requireContext(), gifList, this)
        // The ANDROID_ID is published through the static DashboardActivity.android_id, which
        // checkAppInfo passes to getAdsCounter.
        val android_id = Settings.Secure.getString(
            context?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        DashboardActivity.android_id = android_id
        // The completion callback is empty, and the ad loads below start without waiting for
        // initialisation to finish.
        MobileAds.initialize(requireContext()) {}
        reqPermissions()
        checkAppInfo()
        // getSharedPref assigns both lateinit preference handles together with authToken,
        // purchaseToken and orderId. The userId read below, the request built in
        // hitVerifySubscriptionApi and the later onResume all depend on it having run.
        getSharedPref()
        // When DashboardActivity.fromAdminSubs is set, the Play Billing check is skipped; the
        // server verification on the next step runs either way.
        if (!DashboardActivity.fromAdminSubs) {
            checkSubscription()
        }
        hitVerifySubscriptionApi()
        showBottombar()
        getDataFromServer()
        initializeAppLovinAds(requireContext())
        createAppLovinInterstitialAd()
        setGoogleInterstitialAds()
        btnClickInitial()
        backPress()
        subscribeObservers()
        // A missing userId is logged as 0.
        val userId = sharedPreferences.getInt("userId", 0)
        eventOccur(
            "home_screen_views",
            "home ccreen",
            userId,requireContext())
        // The reward flow runs only when DashboardActivity.todayReward is false and the stored
        // today_date differs from today's dd/MM/yyyy string in the default locale. Then the
        // buttons stay locked for six seconds, after which they are enabled and the reward dialog
        // opens; in every other case they are enabled at once. This fragment only reads
        // today_date.
        if (!DashboardActivity.todayReward) {
            val todayDate: Date = Date()

            // on below line we are creating a variable for
            // date format and calling simple date format with date format.
            val dateFormat =
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            val currentDate: String = dateFormat.format(todayDate)
            if (currentDate != appInfo_sharedPreferences.getString("today_date", "")) {
                // 6000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish has
                // an effect.
                rewardTimer = object : CountDownTimer(6000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        setEnableBtn()
                        dailyRewardDialog()
                    }
                }.start()
            } else {
                setEnableBtn()
            }
        } else {
            setEnableBtn()
        }
        binding.imageSlider.setItemClickListener(object : ItemClickListener {
            override fun onItemSelected(position: Int) {
                if (promotion_url_List.size > 0) {
                    if (promotion_url_List[position] != "") {
                        if (promotion_url_List[position].startsWith("https://") ||
                            promotion_url_List[position].startsWith("http://")
                        ) {
                            val uri = Uri.parse(
                                promotion_url_List[position]
                            )
                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            // With no installed app able to view the URI, startActivity throws
                            // ActivityNotFoundException.
                            startActivity(myIntent)
                        }
                    }


                }
            }
        })
        setPagination()
    }

    /**
     * Uses a safe cast, so when no DashboardActivity is attached every line becomes a no-op
     * instead of throwing. It re-enables seven of the buttons locked in onViewCreated.
     */
    private fun setEnableBtn() {
        val dashboard = activity as? DashboardActivity
        dashboard?.bindingDashboard?.addIv?.isClickable = true
        dashboard?.bindingDashboard?.favouriteIv?.isClickable = true
        dashboard?.bindingDashboard?.searchIv?.isClickable = true
        dashboard?.bindingDashboard?.topBar?.profileIv?.isClickable = true
        dashboard?.bindingDashboard?.topBar?.purchaseGemsIv?.isClickable = true
        dashboard?.bindingDashboard?.topBar?.inAppIv?.isClickable = true
        dashboard?.bindingDashboard?.topBar?.dailyRewardIv?.isClickable = true
    }


    /**
     * Shows a non-cancelable dialog built from daily_reward_layout and hands it, together with
     * this fragment, to a DailyRewardTimer that is started right away.
     */
    private fun dailyRewardDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val binding: DailyRewardLayoutBinding
        binding = DailyRewardLayoutBinding.bind(layoutInflater.inflate(R.layout.daily_reward_layout, null))
        val view = binding.root
        builder.setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.show()
        // The window exists once show() has run, so the non-null assertion holds; the transparent
        // background lets the layout's own shape show.
        dialog.window!!
            .setBackgroundDrawableResource(android.R.color.transparent)
        val timer = DailyRewardTimer(dialog, this)
        timer.start()
    }

    private var requestCalculation: Job? = null
    private var requestCalculation1: Job? = null
    private var requestCalculation2: Job? = null
    private var requestCalculation3: Job? = null
    private var requestCalculation4: Job? = null
    private var requestCalculation5: Job? = null
    private var requestCalculation6: Job? = null
    private var requestCalculation7: Job? = null
    private var requestCalculation8: Job? = null
    private var requestCalculation9: Job? = null
    private var requestCalculation10: Job? = null
    /**
     * Cancels whichever of the Job fields above hold a job; null fields are skipped by the safe
     * calls. moveIntent calls it before leaving for the preview screen.
     */
    private fun cancelRequests() {
        requestCalculation?.cancel()
        requestCalculation1?.cancel()
        requestCalculation2?.cancel()
        requestCalculation3?.cancel()
        requestCalculation4?.cancel()
        requestCalculation5?.cancel()
        requestCalculation6?.cancel()
        requestCalculation7?.cancel()
        requestCalculation8?.cancel()
        requestCalculation9?.cancel()
        requestCalculation10?.cancel()
    }


    /**
     * A fresh BillingClient is built on every call, from onViewCreated and from each onResume, and
     * replaces the previous reference. The connection result is handled by
     * SubscriptionBillingListener. Purchase updates are ignored by this client.
     */
    fun checkSubscription() {
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener { _, _ ->
                // Purchases updated
            }
            .build()
        billingClient.startConnection(SubscriptionBillingListener(billingClient, this))
    }

    /**
     * Saves the purchase token and the first product id under PURCHASE_TOKEN and ORDER_ID, then
     * acknowledges the purchase. Only an OK acknowledgement reports the order to the server
     * through createSubscription, with DashboardActivity.duration, and shows the premium toast.
     * The result arrives through the acknowledge listener, so the two log lines run before it.
     * products[0] requires at least one product in the purchase.
     */
    fun verifySubPurchase(purchases: Purchase) {
        val editor = appInfo_sharedPreferences.edit()
        editor.putString("PURCHASE_TOKEN", purchases.purchaseToken)
        editor.putString("ORDER_ID", purchases.products[0])
        editor.apply()
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchases.purchaseToken).build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) {
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                subscriptionViewModel.createSubscription(
                    "Bearer $authToken",
                    purchases.orderId,
                    DashboardActivity.duration
                )
                Toast.makeText(
                    requireContext(),
                    "You are a premium user now",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        Log.d("ContentValues", "Purchase Time: " + purchases.purchaseTime)
        Log.d("ContentValues", "Purchase OrderID: " + purchases.orderId)
    }

    /**
     * Non-cancelable, so the update button is the only way out: it restarts DashboardActivity with
     * a purchasedType of Monthly Subscription and the static gem count, then finishes the current
     * activity.
     */
    internal fun showCheersDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val binding: ShowCheersDialogBinding
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.show_cheers_dialog, null)
        binding = ShowCheersDialogBinding.bind(view)
        builder.setView(binding.root)
        builder.setCancelable(false)

        // on below line we are creating a variable for our alert dialog
        val dialog = builder.create()

        // on below line we are displaying our dialog
        dialog.show()
        // A duration of 1 shows the monthly text, and any other value shows the yearly text.
        if (DashboardActivity.duration == 1) {
            binding.yearlySubsText.visibility = View.GONE
            binding.monthlySubsText.visibility = View.VISIBLE
        } else {
            binding.yearlySubsText.visibility = View.VISIBLE
            binding.monthlySubsText.visibility = View.GONE
        }
        binding.updateButton.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(requireContext(), DashboardActivity::class.java)
            intent.putExtra("purchasedType", "Monthly Subscription")
            intent.putExtra("gems", DashboardActivity.no_of_gems)
            startActivity(intent)
            activity?.finish()
        }
    }

    /**
     * Must run before anything reads the preference handles. It also copies the saved colours into
     * DashboardActivity's static fields and applies them; each stored colour must be a string
     * Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException, while an
     * empty value leaves the default look.
     */
    private fun getSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        purchaseToken = appInfo_sharedPreferences.getString("PURCHASE_TOKEN", "").toString()
        orderId = appInfo_sharedPreferences.getString("ORDER_ID", "").toString()
        deviceToken = sharedPreferences.getString("device_token", "").toString()
        val showDialog = sharedPreferences.getBoolean("showDialog", false)
        DashboardActivity.backGroundColor =
            appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor =
            appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor =
            appInfo_sharedPreferences.getString("text_color", "").toString()
        if (DashboardActivity.textColor != "") {
            (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.setTextColor(
                Color.parseColor(
                    DashboardActivity.textColor
                )
            )
        }
        if (DashboardActivity.backGroundColor != "") {
            binding.home!!.setBackgroundResource(R.drawable.full_card_background)
            binding.home!!.background.setColorFilter(
                Color.parseColor(
                    DashboardActivity.backGroundColor
                ), PorterDuff.Mode.SRC_ATOP
            )
        }

        (activity as DashboardActivity).bindingDashboard.view1.setOnClickListener {

        }

        val arg = arguments
        if (arg != null) {
            checkFirst = arg.getString("first", "")
        }
        // A DBA key plays the entry animations; every other case shows the slider directly and
        // hides slideCardDummy.
        if (arg != null && arg.getString("key", "defaultValue") == "DBA") {
            homeAllViewAnimation()
        } else {
            binding.imageSlider.visibility = View.VISIBLE
            binding.slideCardDummy.visibility = View.GONE
        }
        if (arg != null) {
            // The gift dialog needs both a redeem purchasedType and the showDialog flag. The flag
            // is cleared before the dialog opens, so the same arguments show it only once.
            if (arg.getString("purchasedType") == "redeem" && showDialog) {
                val editor = sharedPreferences.edit()
                editor.putBoolean("showDialog", false)
                editor.apply()
                showGiftDialog(arg.getString("gem", ""))
            }
        }
    }

    /**
     * Requests permissions through the activity with code 101, so the answer goes to the
     * activity's onRequestPermissionsResult. On API 33 and above only the missing ones among
     * CAMERA and READ_MEDIA_VIDEO are asked for, and nothing happens when both are granted. Below
     * 33 all three are requested on every call, and the system answers already granted ones
     * without a prompt. Exceptions are swallowed, and below API 23 nothing runs.
     */
    private fun reqPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_VIDEO
                            ),
                            101
                        )
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.READ_MEDIA_VIDEO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        activity?.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            101
                        )
                    } else if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        )
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.READ_MEDIA_VIDEO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA
                            ),
                            101
                        )
                    }
                } else {
                    activity?.requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        101
                    )
                }
            } catch (e: Exception) {


            }
        }
    }

    /**
     * Opens this app's system details page after a toast telling the user what to enable.
     * NO_HISTORY drops the settings screen from the back stack once it is left, and
     * EXCLUDE_FROM_RECENTS keeps it out of the recents list.
     */
    private fun settingActivityOpen() {
        Toast.makeText(
            requireContext(),
            "Go to settings and enable *Camera and Storage* permissions",
            Toast.LENGTH_LONG
        ).show()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }


    /**
     * Loads the MAX banner placed in the layout; whether it is seen is decided by setBannerAds and
     * its listener.
     */
    fun createAppLovinBannerAd() {
        binding.maxBannerAd.loadAd()
    }

    fun showApplovinInterstitial() {
    }

    fun createAppLovinInterstitialAd() {

    }

    /**
     * Cancelable dialog showing the gem count text passed in from the redeem arguments.
     */
    private fun showGiftDialog(gemsCount: String) {
        val builder = AlertDialog.Builder(requireContext())
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.gem_gift_show_dialog, null)
        builder.setView(view)
        builder.setCancelable(true)

        // on below line we are creating a variable for our alert dialog
        val dialog = builder.create()
        val giftMessageTv = view.findViewById<TextView>(R.id.gems_message_tv)
        giftMessageTv.text = gemsCount.toString()
        // on below line we are displaying our dialog
        dialog.show()

    }

    override fun onAdCollapsed(ad: MaxAd?) {
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }

    override fun onAdExpanded(ad: MaxAd?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
    }

    /**
     * Subscribers get no banner. Others see the Google banner first; if it fails to load, the MAX
     * banner is loaded and shown in its place, and a later successful Google load switches back.
     * Callers also call createAppLovinBannerAd right after this, so the MAX banner loads even
     * while it stays hidden.
     */
    internal fun setBannerAds() {
        if (DashboardActivity.is_purchased) {
            binding.bannerAd.visibility = View.GONE
            binding.maxBannerAd.visibility = View.GONE
        } else {
            binding.maxBannerAd.visibility = View.GONE
            binding.bannerAd.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            binding.bannerAd.loadAd(adRequest)
            binding.bannerAd.adListener = object : AdListener() {
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    createAppLovinBannerAd()
                    binding.maxBannerAd.visibility = View.VISIBLE
                    binding.bannerAd.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.maxBannerAd.visibility = View.GONE
                    binding.bannerAd.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Loads one interstitial with the unit from the interstitial_full_screen string. The loaded ad
     * is only stored; the adapter click overload decides when to show it, and a null field lets
     * clicks navigate straight away.
     */
    private fun setGoogleInterstitialAds() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(requireContext(),
            getString(R.string.interstitial_full_screen), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(ContentValues.TAG, adError.toString())
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(ContentValues.TAG, "Ad was loaded")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Starts one coroutine per flow. launchWhenStarted suspends collection while the fragment is
     * below STARTED and resumes it afterwards. These coroutines belong to the fragment's
     * lifecycleScope, which ends at onDestroy rather than with the view, and each onViewCreated
     * call launches a new set.
     */
    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            profileViewModel.registerDeviceTokenResponseFlow.collect(HomeFragmentTokenCollector)
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.addBoostFlow.collect(AdBoostCollector(this@HomeFragment))
        }
        lifecycleScope.launchWhenStarted {
            subscriptionViewModel.createSubSptFlow.collect(
                CreateSubscriptionCollector(
                    this@HomeFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            subscriptionViewModel.cancelSubSptFlow.collect(CancelSubscriptionCollector)
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsDepositFlow.collect(GemsDepositCollector(this@HomeFragment))
        }
        lifecycleScope.launchWhenStarted {
            homeViewModel.appInfoFlow.collect(HomeFragmentAppInfoCollector(this@HomeFragment))
        }
        lifecycleScope.launchWhenStarted {
            homeViewModel.appInfoWOTFlow.collect(HomeFragmentWotCollector(this@HomeFragment))
        }
        lifecycleScope.launchWhenStarted {
            bannersViewModel.promotionBannersResponseFlow.collect(
                HomeFragmentSliderCollector(
                    this@HomeFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            bannersViewModel.counterBannersResponseFlow.collect(
                CounterBannersCollector(
                    this@HomeFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            bannersViewModel.socailBannersResponseFlow.collect(
                SocialBannersCollector(
                    this@HomeFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.liveWalShowFlow.collect(LiveWallPaperCollector(this@HomeFragment))
        }
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(ProfileCollector(this@HomeFragment))
        }
    }

    /**
     * startId is taken as epoch milliseconds. Both dates are formatted as yyyy-MM-dd in the
     * default time zone and parsed back, and daysDiff counts days from today to that date: a
     * startId on today gives diff 1, one ten days earlier gives daysDiff -10 and diff -9. A match
     * needs diff to equal one of the listed multiples of 30 up to 360 and cur_date to differ from
     * the currentDate preference.
     */
    private fun checkDateOfSubscription(startId: Long) {
        val list = arrayListOf(
            "30", "60", "90", "120", "150", "180", "210",
            "240", "270", "300", "330", "360"
        )
        cur_date = android.icu.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val date = Date(startId)
        val formatter = android.icu.text.SimpleDateFormat("yyyy-MM-dd")
        val dateFormatted: String = formatter.format(date)
        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val date1 = LocalDate.parse(cur_date, dtf)
        val date2 = LocalDate.parse(dateFormatted, dtf)

        val daysDiff = ChronoUnit.DAYS.between(date1, date2)
        val diff = daysDiff + 1
        val currentDate = appInfo_sharedPreferences.getString("currentDate", "")

        if (list.firstOrNull { it == diff.toString() && cur_date != currentDate } != null) {

        }
    }

    /**
     * Reuses one Render for every view. The durations set before each start are 2000 ms for home,
     * 3000 ms for the slider, the three social icons and both banner cards, and 2000 ms for the
     * recycler, which gets Rotate.InUpLeft instead of Bounce.In.
     */
    private fun homeAllViewAnimation() {
        render = Render(requireContext())
        render!!.setDuration(2000)
        render!!.setAnimation(Bounce.In(binding.home))
        render!!.start()
        render!!.setDuration(3000)
        render!!.setAnimation(Bounce.In(binding.imageSlider))
        render!!.start()
        render!!.setAnimation(Bounce.In(binding.youtubeIv))
        render!!.start()
        render!!.setAnimation(Bounce.In(binding.discordIv))
        render!!.start()
        render!!.setAnimation(Bounce.In(binding.instgramIv))
        render!!.start()
        render!!.setAnimation(Bounce.In(binding.banner1Card))
        render!!.start()
        render!!.setAnimation(Bounce.In(binding.banner2Card))
        render!!.start()

        render!!.setDuration(2000)
        render!!.setAnimation(Rotate.InUpLeft(binding.recyclerView))
        render!!.start()

    }

    /**
     * The camera distance scales with screen density, for example 8000 × 2.75 = 22000 on a
     * density-2.75 screen. Both halves of the flip start together, and FlipCardAnimatorListener
     * handles the hidden view once flip-in ends. Exceptions are swallowed.
     */
    fun flipCard(context: Context, visibleView: View, inVisibleView: View) {
        try {
            visibleView.visibility = View.VISIBLE

            // Track distance of camera from view for clarity and depth.
            val distance: Float = (8000 * context.resources.displayMetrics.density)
            visibleView.cameraDistance = distance
            inVisibleView.cameraDistance = distance

            // First Animation, flipping the view
            val leftOutAnimation: AnimatorSet = AnimatorInflater.loadAnimator(
                context,
                R.animator.flip_out
            ) as AnimatorSet

            // Set the animator on the view
            leftOutAnimation.setTarget(inVisibleView)

            val leftInAnimation: AnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
            leftInAnimation.setTarget(visibleView)
            // flip_out drives inVisibleView and flip_in drives visibleView, which was made visible
            // first; starting both together runs the two halves at the same time.
            leftOutAnimation.start()
            leftInAnimation.start()

            // The listener is attached after start and still receives the end event, because the
            // animator sets advance on later frames.
            leftInAnimation.addListener(FlipCardAnimatorListener(inVisibleView))
        } catch (e: Exception) {

        }
    }

    /**
     * Tints the search and favourite icons white, then sets up the top bar. For fav, search or RF
     * keys it hides the heading, back, logout and dual buttons without sliding the container;
     * otherwise it slides rootContainer up and shows the gem, profile, reward and purchase icons,
     * picking the subscribed animation or the in-app icon from is_purchased. Signed-out users see
     * a gem count of 0. Both paths end with animationOnButton(false).
     */
    private fun showBottombar() {
        (activity as DashboardActivity).bindingDashboard.searchIv.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        (activity as DashboardActivity).bindingDashboard.favouriteIv.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.white
            )
        )
        val arg = arguments
        if (arg != null && (arg.getString("key", "defaultValue") == "fav" ||
                arg.getString("key", "defaultValue") == "search" ||
                arg.getString("key", "defaultValue") == "RF")
        ) {
            (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.iconBack.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility =
                View.GONE
            (activity as DashboardActivity).animationOnButton(false)
        } else {
            val view = (activity as DashboardActivity).bindingDashboard.rootContainer
            (activity as DashboardActivity).slideUp(view)
            (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility =
                View.VISIBLE
            (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.iconBack.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility =
                View.GONE
            (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.text = "EPIC"
            (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility =
                View.GONE
            if (DashboardActivity.is_purchased) {
                (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
                    View.VISIBLE
                (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility =
                    View.GONE
            } else {
                (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility =
                    View.VISIBLE
                (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
                    View.INVISIBLE
            }

            (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
                View.VISIBLE
            (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility =
                View.VISIBLE
            if (authToken == "") {
                (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text = "0"
            }

            (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility =
                View.VISIBLE

            (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
                View.VISIBLE

            (activity as DashboardActivity).animationOnButton(false)
        }
    }

    /**
     * All five views route to onClick(View), which tells them apart by view id.
     */
    private fun btnClickInitial() {
        binding.youtubeIv.setOnClickListener(this)
        binding.discordIv.setOnClickListener(this)
        binding.instgramIv.setOnClickListener(this)
        binding.banner1Iv.setOnClickListener(this)
        binding.banner2Iv.setOnClickListener(this)
    }

    /**
     * Runs after onViewCreated, so the preference handles are already set. Signed-in users get
     * fresh app info and profile. cropComplete is reset to false every time, and the resume flag
     * set when a wallpaper was opened is cleared. Without fromAdminSubs billing is checked again;
     * with it, banners are set up directly.
     */
    override fun onResume() {
        super.onResume()
        if (authToken != "") {
            homeViewModel.getAppInfo("Bearer $authToken")
            profileViewModel.gutUserProfile("Bearer $authToken")
        }
        val editor = sharedPreferences.edit()
        editor.putBoolean("cropComplete", false)
        editor.apply()
        val resume = sharedPreferences.getBoolean("resume", false)
        if (resume) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("resume", false)
            editor.apply()
        }
        if (!DashboardActivity.fromAdminSubs) {
            checkSubscription()
        } else {
            setBannerAds()
            createAppLovinBannerAd()
        }
        setTopBar()

    }

    /**
     * Same top bar state as the default branch of showBottombar, without the gem count reset.
     * Running it on every resume restores the bar that hideBottombar hid when the preview screen
     * opened.
     */
    private fun setTopBar() {
        val view = (activity as DashboardActivity).bindingDashboard.rootContainer
        (activity as DashboardActivity).slideUp(view)
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility =
            View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), R.color.black
            )
        )
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.iconBack.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.text = "EPIC"
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        if (DashboardActivity.is_purchased) {
            (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
                View.VISIBLE
            (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        } else {
            (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility =
                View.VISIBLE
            (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
                View.INVISIBLE
        }

        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.VISIBLE


        (activity as DashboardActivity).animationOnButton(false)
    }

    /**
     * This builds a two-column grid with a new HomeAdapter rather than the field. Item spans come
     * from HomeSpanSizeLookup, so entries can take one or both columns.
     */
    internal fun setRecyclerView(gifList: ArrayList<LiveWallPaperResponse.Payload>) {
        val linearLayoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        val adapter = HomeAdapter(requireContext(), gifList, this@HomeFragment)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        linearLayoutManager.spanSizeLookup = HomeSpanSizeLookup()
    }

    /**
     * Same two-column grid as setRecyclerView but with no span lookup, so every item takes a
     * single column.
     */
    internal fun setRecyclerViewWOAds(gifList: ArrayList<LiveWallPaperResponse.Payload>) {
        val linearLayoutManager =
            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        val homeWithOutAdsAdapter = HomeWithOutAdsAdapter(requireContext(), gifList, this@HomeFragment)
        binding.recyclerView.adapter = homeWithOutAdsAdapter
        homeWithOutAdsAdapter.notifyDataSetChanged()
    }

    /**
     * Banner lists are always requested. With a token the profile is fetched and, unless
     * fromAdminSubs, the saved purchase time is checked; without one the profile icon shows the
     * default image. Wallpapers then come from the server when checkFirst is set, otherwise from
     * the cached JSON, falling back to the server when the cache is missing or its payload is
     * empty. A malformed cache makes Gson throw JsonSyntaxException.
     */
    private fun getDataFromServer() {
        bannersViewModel.getSocialBanners()
        bannersViewModel.getCounterBanners()
        bannersViewModel.getPromotionBanners()
        if (authToken != "") {
            profileViewModel.gutUserProfile("Bearer $authToken")
            if (!DashboardActivity.fromAdminSubs && DashboardActivity.purchaseTime != null) {
                checkDateOfSubscription(DashboardActivity.purchaseTime!!)
            }
        } else
            (activity as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                resources.getDrawable(R.drawable.user_image)
            )

        if (checkFirst != "") {
            getWallPapaerData()
        } else {
            if (sharedPreferences.getString("LiveWallPaperResponse", "").toString() != "") {
                val gson = Gson()
                val wallPaperResponse: LiveWallPaperResponse = gson.fromJson(
                    sharedPreferences.getString("LiveWallPaperResponse", "").toString(),
                    LiveWallPaperResponse::class.java
                )
                val wallpaperList = wallPaperResponse.payload
                if (wallpaperList.size > 0) {
                    // gifList is cleared first, so calling this again with the same cache does
                    // not add the entries a second time.
                    gifList.clear()
                    wallpaperList.toCollection(gifList)
                    // Subscribers get the grid without ads; everyone else gets the HomeAdapter
                    // grid built with its span lookup.
                    if (DashboardActivity.is_purchased) {
                        if (gifList.size > 0) {
                            setRecyclerViewWOAds(gifList)

                        }
                    } else {
                        if (gifList.size > 0) {
                            setRecyclerView(gifList)
                        }
                    }

                } else {
                    getWallPapaerData()
                }
            } else {
                getWallPapaerData()
            }
        }
    }

    /**
     * Signed-in users get the token variants of app info and live wallpapers, others the
     * token-less calls. Results arrive through the flows collected in subscribeObservers.
     */
    private fun getWallPapaerData() {

        if (authToken != "") {
            homeViewModel.getAppInfo("Bearer $authToken")
            requestWallPaperViewModel.showLiveWallWT(
                "Bearer $authToken"
            )
        } else {
            homeViewModel.getAppInfoWOT()
            requestWallPaperViewModel.showLiveWall()
        }
    }

    /**
     * Always requests the ads counter for this device's ANDROID_ID, which must already be stored
     * in DashboardActivity.android_id. App info, with or without the token, is fetched only when
     * checkFirst is set.
     */
    fun checkAppInfo() {
        requestWallPaperViewModel.getAdsCounter(DashboardActivity.android_id)
        if (authToken != "") {
            if (checkFirst != "") {
                homeViewModel.getAppInfo("Bearer $authToken")
            }
        } else {
            if (checkFirst != "") {
                homeViewModel.getAppInfoWOT()
            }
        }
    }

    /**
     * Sends the stored purchase token and order id to the verify endpoint; on Android, Retrofit
     * delivers these callbacks on the main thread, so they may touch views directly.
     */
    private fun hitVerifySubscriptionApi() {
        val verifyModal = VerifySubscriptionModal(purchaseToken, orderId)
        val apiCall = AppModule.verifyApi.verifySubscription(verifyModal)
        apiCall.enqueue(object : Callback<VerifySubscriptionResponse> {
            override fun onResponse(
                call: Call<VerifySubscriptionResponse>,
                response: Response<VerifySubscriptionResponse>
            ) {
                if (response.isSuccessful) {
                    val verifySubscriptionResponse = response.body()
                    Log.d("dfds", verifySubscriptionResponse.toString())
                    // A success flag marks the user as subscribed: isAdBlock becomes no,
                    // is_purchased is set and the top bar shows the subscribed animation. No
                    // banners are loaded on this path.
                    if (verifySubscriptionResponse?.success == true) {
                        val editor = appInfo_sharedPreferences.edit()
                        editor.putString("isAdBlock", "no")
                        editor.apply()
                        DashboardActivity.is_purchased = true
                        if (DashboardActivity.is_purchased) {
                            (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
                                View.VISIBLE
                            (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility =
                                View.GONE
                        } else {
                            (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility =
                                View.VISIBLE
                            (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
                                View.INVISIBLE
                        }

                    } else {
                        // A false or missing success shows the server message and falls back to
                        // banner ads, as an HTTP error and a network failure also do below.
                        Toast.makeText(
                            requireContext(),
                            verifySubscriptionResponse?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        setBannerAds()
                        createAppLovinBannerAd()
                    }
                } else {
                    Log.d("dfds", response.code().toString())
                    setBannerAds()
                    createAppLovinBannerAd()
                }
            }

            override fun onFailure(call: Call<VerifySubscriptionResponse>, t: Throwable) {
                t.printStackTrace()
                setBannerAds()
                createAppLovinBannerAd()
            }

        })
    }


    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.youtube_iv -> {
                val userId = sharedPreferences.getInt("userId",0)
                eventOccur(
                    "home_screen_youtube_button_click",
                    "home screen youtube button click",
                    userId,requireContext())
                if (youTubeUrl != "") {
                    if (youTubeUrl.startsWith("https://") ||
                        youTubeUrl.startsWith("http://") ||
                        youTubeUrl.startsWith("www.")
                    ) {
                        if (youTubeUrl.startsWith("www.")) {
                            val uri = Uri.parse(
                                "https://$youTubeUrl"
                            )
                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        } else {
                            val uri = Uri.parse(
                                youTubeUrl
                            )

                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        }
                    }
                }
            }
            // Same rules as the YouTube button, applied to discordUrl.
            R.id.discord_iv -> {
                val userId = sharedPreferences.getInt("userId",0)
                eventOccur(
                    "home_screen_discord_button_click",
                    "home screen discord button click",
                    userId,requireContext())
                if (discordUrl != "") {
                    if (discordUrl.startsWith("https://") ||
                        discordUrl.startsWith("http://") ||
                        discordUrl.startsWith("www.")
                    ) {
                        if (discordUrl.startsWith("www.")) {
                            val uri = Uri.parse(
                                "https://$discordUrl"
                            )

                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        } else {
                            val uri = Uri.parse(
                                discordUrl
                            )
                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        }
                    }
                }
            }
            // Same rules again, applied to instgramUrl.
            R.id.instgram_iv -> {
                val userId = sharedPreferences.getInt("userId",0)
                eventOccur(
                    "home_screen_instagram_button_click",
                    "home screen instagram button click",
                    userId,requireContext())
                if (instgramUrl != "") {
                    if (instgramUrl.startsWith("https://") ||
                        instgramUrl.startsWith("http://") ||
                        instgramUrl.startsWith("www.")
                    ) {
                        if (instgramUrl.startsWith("www.")) {
                            val uri = Uri.parse("https://$instgramUrl")

                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        } else {
                            val uri = Uri.parse(
                                instgramUrl
                            )
                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        }
                    }
                }
            }
            // The first banner opens the video picker rather than a link.
            R.id.banner1_iv -> {
                checkAndroidVersion()

            }
            // Same URL rules as the social buttons, but no event is logged for this banner.
            R.id.banner2_iv -> {
                if (banner2_url != "") {
                    if (banner2_url.startsWith("https://") ||
                        banner2_url.startsWith("http://") ||
                        banner2_url.startsWith("www.")
                    ) {
                        if (banner2_url.startsWith("www.")) {
                            val uri = Uri.parse(
                                "https://$banner2_url"
                            )
                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        } else {
                            val uri = Uri.parse(
                                banner2_url
                            )
                            val myIntent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(myIntent)
                        }
                    }
                }
            }
        }
    }

    /**
     * reqPermissions only asks and does not wait for an answer before the picker opens. The pick
     * result comes back to onActivityResult with code 102, and any exception, such as no app
     * handling the pick, is swallowed.
     */
    private fun checkAndroidVersion() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            try {

                reqPermissions()
                val pickPhoto =
                    Intent(Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
                // Setting the type clears the INTERNAL_CONTENT_URI passed to the constructor, as
                // Intent.setType does, so the pick is matched by the video MIME type alone.
                pickPhoto.type = "video/*"
                startActivityForResult(pickPhoto, 102)

            } catch (e: Exception) {

            }
        }
    }

    private fun pickImage() {
        ImagePicker.with(this)
            .crop()                    //Crop image(Optional), Check Customization for more option
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080(Optional)
            .start()

    }

    /**
     * Handles every request code alike. On RESULT_OK with a data URI, getPath turns the URI into a
     * file path, the file is copied over filesDir/file.mp4 and
     * MyOwnWallpaperService.setToWallPaper is called; the fixed name means each pick replaces the
     * previous one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var file: File? = null
            if (data != null) {
                val selectedImageUri: Uri? = data.data
                if (selectedImageUri != null) {
                    var videoUrl: String = getPath(requireContext(), selectedImageUri).toString()
                    file = File(
                        videoUrl
                    )
                    val fileName = "/file.mp4"
                    copyFile(
                        file,
                        File(getContext()?.filesDir.toString() + fileName)
                    )
                    MyOwnWallpaperService.setToWallPaper(requireActivity())

                }

            }
        }
    }


    /**
     * Expects a documents-provider URI whose id has the form type:number; the part after the first
     * colon is used as the MediaStore _ID, so an id of video:42 queries row 42. If no row matches,
     * the URI's own path is returned. A null id, a missing colon or a null cursor throws.
     */
    private fun getRealPathFromURIForVideo(
        selectedVideoUri: Uri
    ): String? {
        val wholeID: String? = DocumentsContract.getDocumentId(selectedVideoUri)

// Split at colon, use second item in the array
        val id = wholeID!!.split(":").toTypedArray()[1]
        val column = arrayOf(MediaStore.Video.Media.DATA)

// where id is equal to
        val sel = MediaStore.Video.Media._ID + "=?"
        val cursor: Cursor? = getContext()!!.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            column, sel, arrayOf(id), null
        )
        var filePath = selectedVideoUri.path
        val columnIndex: Int = cursor!!.getColumnIndex(column[0])
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()
        return filePath
    }

    /**
     * Slides rootContainer down and hides every top bar control except the bar itself; setTopBar
     * on the next resume brings them back.
     */
    private fun hideBottombar() {
        val view = (activity as DashboardActivity).bindingDashboard.rootContainer
        (activity as DashboardActivity).slideDown(view)
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.GONE
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed together with the view. Back on
     * the home screen restarts the services and finishes the activity instead of popping the back
     * stack.
     */
    private fun backPress() {

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    servicesRestarts(requireContext())
                    activity!!.finish()
                }

            })
    }

    /**
     * Starts the view shifted right by its own height and moves it back over 500 ms; a 300 px tall
     * view starts 300 px to the right. fillAfter keeps the end position once the animation stops.
     */
    fun slideRight(view: View) {
        val animate = TranslateAnimation(
            view.height.toFloat(),  // fromXDelta
            0F,  // toXDelta
            0F,  // fromYDelta
            0F
        ) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * The view likewise starts shifted right by its height and returns to its place over 500 ms,
     * holding the end position.
     */
    fun slideLeft(view: View) {
        val animate = TranslateAnimation(
            view.height.toFloat(),  // fromXDelta
            0F,  // toXDelta
            0F,  // fromYDelta
            0F
        ) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }


    private fun setPagination() {
    }

    /**
     * A successful MAX load resets the failure count to zero.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        retryAttempt = 0.0

    }

    override fun onAdDisplayed(ad: MaxAd?) {
        TODO("Not yet implemented")
    }

    override fun onAdClicked(ad: MaxAd?) {
        TODO("Not yet implemented")
    }

    /**
     * The delay is 2 to the power of min(6, retryAttempt) seconds: the first failure gives 2000
     * ms, the third 8000 ms, and the sixth and every later one 64000 ms.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(
                min(
                    6.0,
                    retryAttempt
                )
            ).toLong()
        )
    }

    /**
     * The mediation provider is set on the shared SDK instance before initializeSdk is called; the
     * init callback is empty.
     */
    fun initializeAppLovinAds(context: Context) {
        AppLovinSdk.getInstance(context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
        AppLovinSdk.getInstance(context).initializeSdk {}
    }

    /**
     * Copies whatever URL(uri) opens into a new temp file in the cache dir, using fileName as the
     * prefix. File.createTempFile needs a prefix of at least three characters, and opening a
     * network URL on the main thread throws; any exception returns null.
     */
    fun createTmpFileFromUri(context: Context, uri: String, fileName: String): File? {
        return try {
            val stream = URL(uri).openStream()
            val file = File.createTempFile(fileName, "", context.getCacheDir())
            FileUtils.copyInputStreamToFile(stream, file)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies through file channels from position 0 for the source's full size, and
     * FileOutputStream truncates any existing target first. IO errors are only printed, and both
     * streams are closed in finally.
     */
    fun copyFile(fromFile: File?, toFile: File?) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        try {
            fis = FileInputStream(fromFile)
            fos = FileOutputStream(toFile)
            val inChannel = fis.channel
            val outChannel: FileChannel = fos.channel
            inChannel.transferTo(0, inChannel.size(), outChannel)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes the cache directory with everything under it, including the directory itself; errors
     * are swallowed.
     */
    internal fun clearAppData() {
        try {
            val dir: File? = getContext()?.cacheDir
            if (dir != null && dir.isDirectory) {
                deleteDir(dir)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Depth-first: children are deleted before their parent, and the first failure returns false
     * without touching the rest. For cache/a/b.tmp it deletes b.tmp, then a, then cache. A plain
     * file goes straight to delete().
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext still works in onDestroy because the fragment detaches only afterwards.
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardTimer?.cancel()
        rewardTimer = null
        servicesRestarts(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // servicesRestarts also runs from onDestroyView, onDestroy and the back handler, so it can
        // run several times while the screen is left.
        servicesRestarts(requireContext())
    }

    /**
     * Non-cancelable, so the user can only leave through the update button, which opens the store
     * listing before dismissing the dialog.
     */
    internal fun showUpdateAppLottieAnimDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val binding: UpdateAppLottieAnimDialogBinding

        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.update_app_lottie_anim_dialog, null)
        binding = UpdateAppLottieAnimDialogBinding.bind(view)
        builder.setView(binding.root)
        builder.setCancelable(false)

        val dialog = builder.create()

        binding.updateAppBtn.setOnClickListener {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.welvatec.epicwallpapers")
            val myIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(myIntent)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Called by the adapters when a wallpaper is tapped. The resume flag is set here for onResume
     * to clear. Subscribers go straight to the preview. Others see the loaded interstitial first
     * and navigate once it is dismissed or fails to show, after which the next ad is loaded; with
     * no ad ready they navigate at once and a new load starts.
     */
    override fun onClick(
        id: Int,
        position: Int,
        url: String,
        hd_url: String,
        videoName: String,
        link: String
    ) {
        this.item_position = position

        val editor = sharedPreferences.edit()
        editor.putBoolean("resume", true)
        editor.apply()
        val fragment = FullVideoViewFragment()
        val bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putString("url", url)
        if (DashboardActivity.is_purchased) {
            moveIntent(id, position, url, hd_url, videoName, link)
        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(requireActivity()) // Pass the activity context here
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Log.d(ContentValues.TAG, "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d(ContentValues.TAG, "Ad dismissed fullscreen content.")
                            mInterstitialAd = null
                            moveIntent(id, position, url, hd_url, videoName, link)
                            setGoogleInterstitialAds()

                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Called when ad fails to show.
                            Log.e(ContentValues.TAG, "Ad failed to show fullscreen content.")
                            mInterstitialAd = null
                            moveIntent(id, position, url, hd_url, videoName, link)
                            setGoogleInterstitialAds()
                        }

                        override fun onAdImpression() {
                            Log.d(ContentValues.TAG, "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(ContentValues.TAG, "Ad showed fullscreen content.")
                        }
                    }
            } else {
                moveIntent(id, position, url, hd_url, videoName, link)
                setGoogleInterstitialAds()
            }
        }

    }

    /**
     * Cancels pending jobs, logs the preview view, opens FullVideoViewActivity with the
     * wallpaper's id, URLs, name and link plus a first marker, applies a slide transition and
     * hides the top bar; setTopBar restores it on return.
     */
    private fun moveIntent(
        id: Int,
        position: Int,
        url: String,
        hd_url: String,
        videoName: String,
        link: String
    ) {
        cancelRequests()
        val userId = sharedPreferences.getInt("userId",0)
        eventOccur(
            "wallpaper_preview_screen_views",
            "wallpaper preview screen",
            userId,requireContext())
        val intent = Intent(
            requireContext(),
            FullVideoViewActivity::class.java
        )

        intent.putExtra("id", id)
        intent.putExtra("url", url)
        intent.putExtra("hd_url", hd_url)
        intent.putExtra("videoName", videoName)
        intent.putExtra("first", "first")
        intent.putExtra("urlLink", link)
        startActivity(intent)
        // overridePendingTransition has to follow startActivity to apply to that launch.
        activity?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        hideBottombar()
    }

}
