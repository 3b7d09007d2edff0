/*
 * Shows the signed-in user's own wallpaper requests in a three-column grid that loads more pages
 * on scroll, and lets each request be deleted, favourited or boosted with gems or with a rewarded
 * ad. onViewCreated reads the token and theme colours from preferences, starts the Google Mobile
 * Ads and AppLovin MAX SDKs, requests page one and subscribes collector objects to the view model
 * flows. Each collector is built with this fragment, so server results come back through its
 * internal members such as setRecyclerView, dataFromServer and showDialog. The adapters report
 * taps through onSearchItem with an action name, and that method picks the request to send. An
 * empty authToken means signed out, and the login view then replaces the list.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.data.viewModel.BannersViewModel
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.databinding.FragmentReqMyWallpaperBinding
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.welvatec.epicwallpapers.utils.showAdsLimitDialog

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

/**
 * Hilt injects this fragment through the generated base class, and the view models come from the
 * viewModels() delegates scoped to this fragment. The fragment also acts as the adapters'
 * SearchInterface callback and as the listener for the MAX rewarded ad.
 */
@AndroidEntryPoint(Fragment::class)
class ReqMyWallpaperFragment : Hilt_ReqMyWallpaperFragment(), SearchInterface,
    MaxRewardedAdListener {

    /**
     * Assigned in onCreateView, so any view access before that point throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReqMyWallpaperBinding

    private val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    private val bannersViewModel: BannersViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Session preferences holding the token, the ad view count and the userId that every analytics
     * event sends; assigned in getValFromSharedPref.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * AdMob rewarded ad, null until a load succeeds and again after it is dismissed or the
     * fragment stops. The ad-boost branch uses it first and falls back to the MAX ad when it is
     * null.
     */
    private var rewardedAds: RewardedAd? = null

    var delete_id=0
    /**
     * An empty token is read as signed out: every server call below checks it first and shows the
     * login view instead.
     */
    var authToken: String = ""
    var list = ArrayList<Int>()
    var imageList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var searchList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var reqFavList = ArrayList<ReqFavWalPapResponse.Payload.Data>()


    var isFav = false
    /**
     * Set by onSearchItem from the tapped item. The delete dialog, the favourite toggle and
     * callBoostApi read it with !!, so one of those taps has to arrive before they run.
     */
    var wallpaper_id: Int? = null
    var pos = 0

    private var isLoading = false
    var isOk = false
    private var isSearch = false
    private var loading: Boolean = true

    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisiblesItems = 0
    /**
     * Reset to 1 by dataFromServer and advanced by one on each scroll to the bottom.
     */
    private var currentPage = 1
    /**
     * Upper bound checked by canLoad; page 3 of 3 can load, page 4 cannot.
     */
    private var lastPage = 0

    var tagName: String = ""
    var spinnerBtn: String = "All Wallpaper"

    private lateinit var appInfo_sharedPreferences: SharedPreferences

    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Exponent for the MAX reload backoff; it grows on each failed load and goes back to zero on a
     * successful one.
     */
    private var retryAttempt = 0.0
    /**
     * Set by the AdMob earned-reward listener and checked on dismissal, so the boost is sent only
     * after the user closes an ad that actually paid out.
     */
    private var isRewarded = false

    var banner_url: String = ""

    /**
     * Current gem choice in the boost dialog; boost_result is always five times it, so choosing 4
     * gems shows " = 20 ".
     */
    var gems_count = 0
    var boost_result = 0

    val reqWalList = ArrayList<LiveFavWPResponse.Payload.Data>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReqMyWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false

        // Runs first because dataFromServer decides between list and login view from the authToken
        // read here.
        getValFromSharedPref()

        initializeRewardAds()

        dataFromServer()
        subScribeObservers()
        backPress()
        setPagination()
        // Swipe-to-refresh hides its spinner after 200 ms, while the reload itself runs
        // independently and finishes whenever the server answers.
        binding.scrollView.setOnRefreshListener {
            Handler().postDelayed(Runnable {
                binding.scrollView.isRefreshing = false
            }, 200)
            dataFromServer()
        }


    }

    private fun setPagination() {
        // This listener keeps its own reference to this manager, while setRecyclerView later
        // attaches a new manager to the RecyclerView.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerview.layoutManager = layoutManager
        // Load the next page once the scroll view reaches its bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                layoutManager.findLastCompletelyVisibleItemPosition()
                // The next page is requested when the item count is within ten of the last visible
                // position. For example, 30 items with position 22 visible gives 30 <= 32, so a
                // request is sent.
                if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 10) {
                    // The search results are dropped and isSearch is cleared, so the incoming page
                    // is treated as a normal list page.
                    currentPage++
                    searchList.clear()
                    isSearch = false
                    // Signed-out users never request further pages.
                    if (authToken != "") {
                        requestWallPaperViewModel.reqMyWallPaper(
                            "Bearer $authToken",
                            currentPage
                        )
                    }
                }
            }
        })
    }

    /**
     * True while the page about to be requested does not exceed the last page the server reported.
     */
    private fun canLoad(): Boolean {
        return currentPage <= lastPage
    }

    private fun getValFromSharedPref() {
        // Two preference files are used: this one holds session data, and the second holds the
        // app's colours.
        sharedPreferences =
            requireActivity().getSharedPreferences(
                "epic_wallpaper_pref",
                Context.MODE_PRIVATE
            )
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences(
                "epic_wallpaper_pref_app_info",
                Context.MODE_PRIVATE
            )
        authToken = "${sharedPreferences.getString("token", "")}"
        // The ad view count is kept in DashboardActivity's static state, where the ad-boost branch
        // compares it with totalAds.
        DashboardActivity.adsViewCount = sharedPreferences.getInt("adViewCount", 0)

        DashboardActivity.backGroundColor = "${appInfo_sharedPreferences.getString("backGroundColor", "")}"
        DashboardActivity.themeColor = "${appInfo_sharedPreferences.getString("themeColor", "")}"
        DashboardActivity.textColor = "${appInfo_sharedPreferences.getString("text_color", "")}"

        // Color.parseColor throws IllegalArgumentException on an unparsable string, so only
        // non-empty stored values are applied.
        if (DashboardActivity.textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }


        if (DashboardActivity.backGroundColor != "") {
            binding.loginView.loginLayout.setBackgroundColor(Color.parseColor(DashboardActivity.backGroundColor))
            // SRC_ATOP tints the login button's background drawable with the background colour
            // while keeping the drawable's shape.
            binding.loginView.login.background.setColorFilter(
                android.graphics.Color.parseColor(
                    DashboardActivity.backGroundColor
                ), android.graphics.PorterDuff.Mode.SRC_ATOP
            )
        }
        if (DashboardActivity.themeColor != "") {

        }

    }

    private fun initializeRewardAds() {
        // Both SDKs are initialised, and one rewarded ad of each kind starts loading straight away
        // so one may be ready when the user asks for an ad boost.
        MobileAds.initialize(requireContext()) {}
        AppLovinSdk.getInstance(requireContext()).mediationProvider = "max"
        AppLovinSdk.getInstance(requireContext())
            .initializeSdk { configuration: AppLovinSdkConfiguration -> }
        setAdMobRewardedAds()
        createAppLovinRewardedAd()

    }

    /**
     * The callback stores the loaded ad in rewardedAds or sets it to null on failure. A failed
     * load is tried again only when this method is called again, from the dismissal and
     * show-failure callbacks.
     */
    private fun setAdMobRewardedAds() {
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(),
            getString(R.string.rewarded_ads_unit_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {

                    rewardedAds = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    rewardedAds = rewardedAd
                }
            })
    }

    /**
     * Resets the flags and the page to 1. It then either clears all three lists and asks for page
     * one, or shows the login view. Banners are requested in both cases. Called on start, on
     * pull-to-refresh, and from outside through its internal visibility.
     */
    internal fun dataFromServer() {
        binding.recyclerview.visibility = View.VISIBLE
        bannersViewModel.getReqBanners()
        isSearch = false
        isOk = true
        isFav = false
        spinnerBtn = "My Wallpaper"
        currentPage = 1
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            imageList.clear()
            reqFavList.clear()
            searchList.clear()
            requestWallPaperViewModel.reqMyWallPaper("Bearer $authToken", currentPage)
        } else {
            binding.loginView.root.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE

            // The bottom bar is slid away before this fragment is replaced by the login screen in
            // container_view.
            binding.loginView.loginBtn.setOnClickListener {
                hideBottombar()
                replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
            }
        }

    }

    private fun subScribeObservers() {

        // Each collector runs only while the fragment is at least STARTED and is suspended below
        // that. Each one receives this fragment so it can update the screen when its flow emits.
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(ProfileResultCollector(this@ReqMyWallpaperFragment))
        }


        lifecycleScope.launchWhenStarted {
            bannersViewModel.reqBannersResponseFlow.collect(
                BannersResultCollector(this@ReqMyWallpaperFragment)
            )
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.reqMyWallFlow.collect(
                ReqWallShowResultCollector(this@ReqMyWallpaperFragment)
            )
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.favReqTogFlow.collect(
                ToggleFavResultCollector(this@ReqMyWallpaperFragment)
            )
        }

        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsBoostFlow.collect(
                GemBoostResponseCollector(this@ReqMyWallpaperFragment)
            )
        }

        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.addBoostFlow.collect(
                AdBoostResponseCollector(this@ReqMyWallpaperFragment)
            )
        }

        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.deleteRequestWPFlow.collect(
                DeleteResponseCollector(this@ReqMyWallpaperFragment)
            )

        }
    }


    /**
     * A new adapter is attached on every call. Every seventh position (the ad) spans the 3 columns,
     * the others 1, and a null imageLists throws.
     */
    internal fun setRecyclerView(
        imageLists: ArrayList<ReqWallShowResponse.Payload.Data>?,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>?,
        index: Int
    ) {

        // Each call builds a fresh manager and adapter, so the grid is rebuilt from the lists
        // passed in rather than updated in place.
        val layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManager
        val adapters = RequestWallShowAdapter(
            requireContext(),
            imageLists!!,
            reqFavList!!,
            index,
            this
        )
        binding.recyclerview.adapter = adapters
        adapters.notifyDataSetChanged()

        // With this lookup, zero-based positions 6, 13, 20 and so on take a full row. The grid
        // therefore repeats two rows of three tiles followed by one full-width row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((position + 1) % 7 == 0) 3 else 1
            }
        }


    }


    /**
     * Same three-column grid as setRecyclerView but with the adapter without ads and no span
     * lookup, so every cell is one column wide. Null lists throw on the !!.
     */
    internal fun setRecyclerViewWOAds(
        imageLists: ArrayList<ReqWallShowResponse.Payload.Data>?,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>?,
        index: Int
    ) {

        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManager

        val adapter =
            ReqWalShowWithOutAdsAdapter(
                requireContext(),
                imageLists!!,
                reqFavList!!,
                index,
                this
            )
        binding.recyclerview.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the stored "position" preference and replaces this screen with a HomeFragment
     * carrying key "RF", animated with the slide-down pair.
     */
    private fun goBack() {

        val editor = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        ).edit()
        editor.putString("position", "")
        editor.apply()
        val fragment = HomeFragment()
        var bundle = Bundle()
        bundle.putString("key", "RF")
        fragment.arguments = bundle
        requireActivity().supportFragmentManager
            .beginTransaction().setCustomAnimations(
                R.anim.slide_out_down, R.anim.slide_in_down
            ).replace(R.id.container_view, fragment).commit()
    }


    /**
     * Opens the gem boost dialog for request id. gemsVal is the user's gem balance as text and is
     * parsed with toInt each time it is used. A non-numeric gemsVal throws a
     * NumberFormatException, which is caught only inside the yes handler's try block. The dialog
     * allows three minutes for choosing; after that, onFinish hides every control.
     */
    internal fun showDialog(authTokens: String, id: Int, gemsVal: String) {
        // Set when the three-minute countdown finishes. It selects the 1200 ms rather than the 900
        // ms dismissal delay after a confirmed boost.
        var isComplete = false
        val builder = AlertDialog.Builder(requireContext())

        val binding =
            CustomGemsBoostLayoutBinding.bind(
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.custom_gems_boost_layout, null)
            )
        builder.setView(binding.root)
        builder.setCancelable(true)
        // The gem choice is kept in fragment fields rather than in the dialog, so both it and the
        // labels are zeroed each time a dialog opens.
        binding.countGems.text = "0"
        binding.countBoost.text = " = 0 "
        gems_count = 0
        boost_result = 0
        val alertDialog = builder.create()

        alertDialog.show()
        // 180000 ms counted down in 1000 ms ticks gives three minutes, with the label updated once
        // per second.
        var timer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var minutes: String
                var seconds: String
                // The label shows minutes and seconds: with 125 s left it shows "2:05". In the
                // last minute single digits are not padded, so 5 s shows "00:5" and 0 s "00:00".
                val timeRemaining = millisUntilFinished / 1000
                val displayMinutes = timeRemaining / 60
                val displaySeconds = timeRemaining % 60
                if (displayMinutes.toString() == "0") {
                    minutes = "00"
                } else {
                    minutes = displayMinutes.toString()
                }

                if (displaySeconds.toString() == "0") {
                    seconds = "00"
                } else {
                    seconds = displaySeconds.toString()
                }
                if (minutes.toInt() > 0) {
                    if (displaySeconds.toString().length == 1) {
                        seconds = "0" + displaySeconds.toString()
                    }
                }

                binding.countDown.text = "$minutes:$seconds"
            }

            // After the time runs out, no further gems can be chosen or confirmed, because the
            // heading, the selectors and all three buttons are hidden.
            override fun onFinish() {
                isComplete = true
                binding.countDown.visibility = View.GONE
                binding.heading.visibility = View.GONE
                binding.simpleLauout.visibility = View.GONE
                binding.allGemsButton.visibility = View.GONE
                binding.yesButton.visibility = View.GONE
                binding.noButton.visibility = View.GONE
            }
        }.start()

        binding.lotie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })

        // The handler runs on the main looper because the repeating runnables write to views.
        val handler = Handler(Looper.getMainLooper())

        // While plus is pressed it reschedules itself every 100 ms. Each tick adds one gem until gems_count reaches gemsVal
        // and then shows the balance toast on every tick.
        val incrementRunnable = object : Runnable {
            override fun run() {
                // A zero balance keeps the count at zero and only shows the balance toast.
                if (gemsVal.toInt() == 0) {
                    binding.countGems.text = "0"
                    binding.countBoost.text = " = 0 "
                    Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT)
                        .show()
                } else if (gems_count < gemsVal.toInt()) {
                    gems_count++
                    boost_result = gems_count * 5
                    binding.countGems.text = gems_count.toString()
                    binding.countBoost.text = " = $boost_result "
                } else {
                    Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT)
                        .show()
                }
                if (binding.plusGems.isPressed) handler.postDelayed(this, 100L)
            }
        }

        // Mirrors the increment loop but decides from the displayed count, so it stops at zero.
        // Note that it writes the label without spaces: going from 3 gems to 2 shows "=10".
        val decrementRunnable = object : Runnable {
            override fun run() {

                if (binding.countGems.text.toString().toInt() > 0) {
                    gems_count--
                    boost_result = gems_count * 5
                    binding.countGems.text = gems_count.toString()

                    binding.countBoost.text = "=" + boost_result
                }

                // Re-post the Runnable with the delay
                if (binding.minusGems.isPressed) handler.postDelayed(this, 100L)
            }
        }

        // Set long press listeners for the plus and minus ImageView
        binding.plusGems.setOnLongClickListener {
            var user_id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_increment_click",
                "request gems long increment click",
                user_id,
                requireContext()
            )
            // The long click returns true to consume the press. The first step runs after 100 ms
            // and then repeats while the view stays pressed.
            handler.postDelayed(incrementRunnable, 100L)
            true
        }

        binding.minusGems.setOnLongClickListener {
            var user_id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_decrement_click",
                "request gems long decrement click",
                user_id,
                requireContext()
            )
            handler.postDelayed(decrementRunnable, 100L)
            true
        }

        // Selects the whole balance in one tap: a balance of 12 shows 12 gems and " = 60 ".
        binding.allGemsButton.setOnClickListener {
            var user_id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_all_gems_click",
                "request all gems click",
                user_id,
                requireContext()
            )
            if (gemsVal.toInt() == 0) {
                binding.countGems.text = "0"
                binding.countBoost.text = " = 0 "
                Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
            } else {
                gems_count = gemsVal.toInt()
                boost_result = gemsVal.toInt() * 5
                binding.countGems.text = gems_count.toString()
                binding.countBoost.text = " = $boost_result "
            }
        }



        // A single tap adds one gem up to the balance and shows the balance toast once the limit
        // is reached.
        binding.plusGems.setOnClickListener {
            var user_id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_increment_click",
                "request gems increment click",
                user_id,
                requireContext()
            )
            var gems_count_str =
                (activity as DashboardActivity).bindingDashboard!!.topBar.gemsCount.text.toString()

            if (gemsVal?.toInt() == 0) {
                binding.countGems.text = "0"
                binding.countBoost.text = " = 0 "
                Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
            } else if (gems_count < gemsVal?.toInt()!!) {
                gems_count++
                boost_result = gems_count * 5
                binding.countGems.text = gems_count.toString()
                binding.countBoost.text = " = $boost_result "
            } else {
                Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
            }
        }

        binding.minusGems.setOnClickListener {
            var user_id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_decrement_click",
                "request gems decrement click",
                user_id,
                requireContext()
            )
            // Decrements only while the displayed count is above zero, so a tap at zero changes
            // nothing.
            if (binding.countGems.text.toString().toInt() > 0) {
                gems_count--
                boost_result = gems_count * 5
                binding.countGems.text = gems_count.toString()

                binding.countBoost.text = "=" + boost_result
            }
        }
        // Confirms the choice: it checks the count against the balance, sends the boost request,
        // plays the animation and then closes the dialog.
        binding.yesButton.setOnClickListener {

            val count_gems: String = binding.countGems.text.toString()

            var count_gems_str = ""
            // An empty count label is treated as zero gems.
            if (count_gems == "") {
                count_gems_str = "0"
            } else {
                count_gems_str = count_gems
            }
            var gems_count_str =
                (activity as DashboardActivity).bindingDashboard!!.topBar.gemsCount.text.toString()
                    .toInt()
            try {


                // Accepted only when the balance is positive and the choice does not exceed it.
                // With a balance of 5, choosing 3 passes, while choosing 0 reaches the "select
                // number of Gems" toast.
                if (gemsVal?.toInt()!! > 0 && count_gems_str.toInt() <= gemsVal?.toInt()!!) {

                    if (count_gems_str.toInt() > 0) {
                        // The dialog turns into a confirmation: the window background becomes
                        // transparent, the choice controls are hidden, and the animation grows to
                        // a 300sdp square and resumes.
                        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        binding.heading.visibility = View.GONE
                        binding.simpleLauout.visibility = View.GONE
                        binding.allGemsButton.visibility = View.GONE
                        binding.yesButton.visibility = View.GONE

                        var layoutParams = LinearLayout.LayoutParams(
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp)
                        )
                        binding.lotie.layoutParams = layoutParams


                        // Cancelling stops onFinish from firing later, so isComplete keeps the
                        // value it had at confirmation.
                        timer.cancel()
                        binding.lotie.resumeAnimation()


                        // The count is read from the label before the next line zeroes it, so
                        // these two steps must stay in this order. The result arrives through
                        // GemBoostResponseCollector.
                        requestWallPaperViewModel.gemsBoost(
                            authTokens,
                            id,
                            binding.countGems.text.toString().toInt()
                        )
                        binding.countGems.text = "0"
                        binding.countBoost.text = " = 0 "
                        // The dismissal is delayed so the animation shows briefly: 1200 ms if the
                        // countdown had already ended, 900 ms otherwise. The choice fields are
                        // cleared before the dialog closes.
                        if (isComplete) {
                            object : CountDownTimer(1200, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    gems_count = 0
                                    boost_result = 0
                                    binding.countGems.text = "0"
                                    alertDialog.dismiss()
                                }
                            }.start()

                        } else {
                            object : CountDownTimer(900, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    gems_count = 0
                                    boost_result = 0
                                    binding.countGems.text = "0"
                                    alertDialog.dismiss()
                                }
                            }.start()

                        }


                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Please! select number of Gems",
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                } else {
                    Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT)
                        .show()
                }

            } catch (e: NumberFormatException) {
                println("NumberFormat Exception: invalid input string")
            }
            println("Continuing execution...")

        }
        // Cancelling clears the choice so the next dialog starts from zero.
        binding.noButton.setOnClickListener {
            binding.countGems.text = "0"
            binding.countBoost.text = " = 0 "
            gems_count = 0
            boost_result = 0
            alertDialog.dismiss()

        }

    }


    /**
     * Adapter callback. It stores the tapped id and position, then dispatches on the action name.
     * Names not listed here, including the two pending boost states, do nothing.
     */
    override fun onSearchItem(ids: Int, position: Int, name: String) {
        wallpaper_id = ids
        pos = position
        when (name) {

            "delete" -> {
                var user_id = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_delete_button_click",
                    "delete button click",
                    user_id,
                    requireContext()
                )
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    delete_id=ids
                    // The positive button reads wallpaper_id when it is clicked, not when the
                    // dialog opens. The result is delivered to DeleteResponseCollector.
                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())

                    builder.setMessage("Are you sure you want to delete?")

                    builder.setTitle("Delete Request")

                    // Delete the request when the user confirms
                    builder.setPositiveButton(
                        "Yes"
                    ) { dialog, _ ->
                        requestWallPaperViewModel.deleteRequestWP("Bearer $authToken", wallpaper_id!!)
                        dialog.dismiss()
                    }

                    builder.setNegativeButton(
                        "No"
                    ) { dialog, _ -> // If user click no then dialog box is canceled.
                        dialog.cancel()
                    }

                    // Create the Alert dialog
                    val alertDialog = builder.create()
                    // Show the Alert Dialog box
                    alertDialog.show()


                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                    }
                }

            }

            "fav" -> {
                var user_id = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_favorite_click",
                    "Favorite button click",
                    user_id,
                    requireContext()
                )
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    // The server toggles the favourite state; ToggleFavResultCollector handles the
                    // reply.
                    requestWallPaperViewModel.favReqToggle("Bearer $authToken", wallpaper_id!!)
                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                    }
                }


            }
            "Approved_gems_boost" -> {
                var user_id = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_gems_boost_click",
                    "gems boost click",
                    user_id,
                    requireContext()
                )
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE

                    // A gem boost first fetches the profile. Its response goes to the
                    // ProfileResultCollector subscribed in subScribeObservers.
                    profileViewModel.gutUserProfile("Bearer $authToken")
                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                    }
                }

            }
            "Approved_ad_boost" -> {

                // Ad boosts are allowed only while the stored view count is below
                // DashboardActivity.totalAds; otherwise the limit dialog is shown.
                if (DashboardActivity.adsViewCount < DashboardActivity.totalAds) {
                    var user_id = sharedPreferences.getInt("userId", 0)
                    eventOccur(
                        "request_screen_ad_boost_click", "ad boost click",
                        user_id, requireContext()
                    )

                    // A loaded AdMob ad is preferred; without one, the MAX ad is used.
                    if (rewardedAds != null) {
                        rewardedAds!!.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(TAG, "Ad was clicked.")
                                }

                                // The shown ad cannot be reused, so it is dropped and a new one is
                                // loaded. The boost is sent only if the reward listener fired
                                // while the ad was open.
                                override fun onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(TAG, "Ad dismissed fullscreen content.")
                                    rewardedAds = null
                                    setAdMobRewardedAds()
                                    if (isRewarded) {
                                        isRewarded = false
                                        callBoostApi()
                                    }
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when ad fails to show.
                                    Log.e(TAG, "Ad failed to show fullscreen content.")
                                    // After a show failure, a replacement ad is loaded and no
                                    // boost is sent.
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
                        // The reward listener only sets a flag, and the boost request waits for
                        // onAdDismissedFullScreenContent.
                        rewardedAds?.let { ad ->
                            ad.show(requireActivity(),
                                // Set isRewarded to true when user earns reward
                                OnUserEarnedRewardListener { rewardItem ->
                                    val rewardAmount = rewardItem.amount
                                    val rewardType = rewardItem.type
                                    isRewarded = true

                                })
                        }
                    } else {
                        // The MAX ad is shown only when ready; if it is not, the tap does nothing.
                        // Its reward arrives in onUserRewarded.
                        if (rewardedAd!!.isReady) {
                            rewardedAd.showAd()
                        }
                    }
                } else showAdsLimitDialog(this, requireActivity())

            }
            "Pending_gems_boost" -> {

            }

            "Pending_ad_boost" -> {

            }
        }
    }

    /**
     * Sends the ad boost for wallpaper_id along with the device id. With a token it uses the
     * authenticated call; without one it uses addBoostWOT. Either way the list stays visible, and
     * the result goes to AdBoostResponseCollector.
     */
    private fun callBoostApi() {
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

            requestWallPaperViewModel.addBoost(
                "Bearer $authToken",
                wallpaper_id!!,
                DashboardActivity.android_id
            )
        } else {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

            requestWallPaperViewModel.addBoostWOT(wallpaper_id!!, DashboardActivity.android_id)
        }
    }

    /**
     * Slides the dashboard's root container down, used before switching to the login screen.
     */
    private fun hideBottombar() {
        (activity as DashboardActivity).slideDown(((activity as DashboardActivity).bindingDashboard!!.rootContainer))

    }

    private fun backPress() {

    }


    /**
     * Registering this fragment as the listener routes every MAX callback below to it. The ad
     * starts loading immediately.
     */
    fun createAppLovinRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(getString(R.string.app_lovin_reward_ads), requireActivity())
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd) {

    }

    /**
     * Each completed, hidden or failed-to-display MAX ad triggers a new load, so one stays queued.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd) {
        rewardedAd.loadAd()
    }

    /**
     * A reward from the MAX ad sends the boost at once; there is no wait for dismissal as in the
     * AdMob path.
     */
    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {

        rewardedAd.loadAd()
        callBoostApi()

    }

    /**
     * A successful load restarts the backoff at two seconds.
     */
    override fun onAdLoaded(ad: MaxAd) {
        retryAttempt = 0.0
    }

    override fun onAdHidden(ad: MaxAd) {

        rewardedAd.loadAd()
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6.0, retryAttempt)).toLong()
        )
        // The first failure waits 2 s, the second 4 s and the third 8 s; from the sixth failure
        // on, the wait stays at 64 s.
        Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        rewardedAd.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}

    /**
     * The AdMob reference is dropped here and in onStop and onDestroyView. After any of them, the
     * ad-boost branch uses the MAX ad until a new AdMob load completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardedAds = null
        servicesRestarts(requireContext())
    }

    override fun onStop() {
        super.onStop()
        rewardedAds = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardedAds = null
        servicesRestarts(requireContext())
    }

    /**
     * servicesRestarts runs on pause, resume, view destruction and destruction, so it runs at
     * every visibility change of this screen.
     */
    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }

    override fun onResume() {
        super.onResume()
        servicesRestarts(requireContext())
    }


}
