/*
 * Shows a paginated three-column grid of requested wallpapers and lets the user favourite a
 * wallpaper or boost it, either by spending gems or by watching a rewarded ad. onViewCreated sets
 * things up in order: it reads the token and theme colours from preferences, starts both ad SDKs,
 * requests page 1, collects six view-model flows, and wires pagination. The flows are collected by
 * collector objects that hold this fragment and read or call its public fields and methods. Taps
 * from the adapters arrive through onSearchItem, which stores the wallpaper id in wallpaper_id for
 * the later boost or favourite request. For ad boosts the AdMob rewarded ad is tried first, and
 * the AppLovin MAX rewarded ad is used when no AdMob ad is loaded.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.animation.Animator
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.data.viewModel.BannersViewModel
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.ConfirmWallpaperDialogBinding
import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.databinding.FragmentReqAllWallpaperBinding
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.adsViewCount
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.backGroundColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.textColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.themeColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.totalAds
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
 * Hilt supplies the fragment-scoped view models. SearchInterface delivers item taps from the
 * adapters, and MaxRewardedAdListener receives every callback from the AppLovin rewarded ad
 * created in createAppLovinRewardedAd.
 */
@AndroidEntryPoint(Fragment::class)
class ReqAllWallpaperFragment : Hilt_ReqAllWallpaperFragment(), SearchInterface, MaxRewardedAdListener {
    /**
     * Assigned in onCreateView, so any view access before that point throws an
     * uninitialized-property exception.
     */
    lateinit var binding: FragmentReqAllWallpaperBinding
    /**
     * The "epic_wallpaper_pref" store, opened in getValFromSharedPref; it supplies the token and
     * ad count, and the userId that each analytics event sends.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Scoped to this fragment by viewModels(); it serves the list pages, favourite toggles, gem
     * boosts and ad boosts whose flows are collected in subScribeObservers.
     */
    private val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    /**
     * Requested for banners on every full reload in dataFromServer.
     */
    private val bannersViewModel: BannersViewModel by viewModels()
    /**
     * Only used for the profile request made when a signed-in user taps a gems boost.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Becomes true inside the AdMob reward callback, just before callBoostApi runs.
     */
    private var isRewarded = false
    /**
     * AppLovin MAX rewarded ad, created in createAppLovinRewardedAd; onSearchItem uses it as the
     * fallback when rewardedAds is null.
     */
    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Counts consecutive MAX load failures and sets the backoff in onAdLoadFailed; onAdLoaded
     * resets it to zero.
     */
    private var retryAttempt = 0.0
    /**
     * Loaded AdMob rewarded ad, or null when none is ready. A failed load, a dismissal, onStop,
     * onDestroyView and onDestroy all set it to null.
     */
    private var rewardedAds: RewardedAd? = null
    private var isLoading = false
    var pastVisiblesItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Reset to false whenever the list is reloaded or paged.
     */
    private var isSearch = false
    /**
     * An empty token means signed out. Every request takes its token variant with a "Bearer "
     * header only when this is non-empty.
     */
    var authToken = ""

    var list = ArrayList<Int>()
    /**
     * Page results shared with the collectors; dataFromServer and dataFromServerAfterGems clear
     * all three lists before requesting page 1.
     */
    var imageList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var searchList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var reqFavList = ArrayList<ReqFavWalPapResponse.Payload.Data>()
    /**
     * One-based page index. A reload resets it to 1, and each scroll to the bottom increments it
     * before the next request.
     */
    private var currentPage = 1
    private var loading = true
    var lastPage = 0
    /**
     * Id from the last adapter tap. The favourite and boost requests unwrap it with !!, so they
     * must only run after onSearchItem has set it.
     */
    var wallpaper_id: Int? = null
    /**
     * Adapter position from the last tap.
     */
    var pos = 0
    var isFav = false
    var tagName = ""
    var isOk = false
    var isShow = true
    var spinnerBtn = "All Wallpaper"
    var banner_url = ""
    val reqWalList = ArrayList<LiveFavWPResponse.Payload.Data>()
    var delete_id: Int = 0
    /**
     * Gem count chosen in the boost dialog. Each gem is worth 5 in boost_result, so 3 gems display
     * as " = 15 ".
     */
    var gems_count = 0
    var boost_result = 0
    /**
     * Separate "epic_wallpaper_pref_app_info" store that holds the theme colour strings.
     */
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentReqAllWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * getValFromSharedPref must run before dataFromServer, because authToken decides which
     * endpoint is called. The dashboard's favourite and search icons are made unclickable while
     * this screen is showing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        getValFromSharedPref()
        initializeRewardAds()
        dataFromServer()
        subScribeObservers()
        backPress()
        setPagination()
        // On pull-to-refresh the spinner is hidden after 200 ms, whether or not the reload has
        // finished. isShow is set back to true and page 1 is fetched again.
        binding.scrollView.setOnRefreshListener {
            Handler().postDelayed({ binding.scrollView.isRefreshing = false }, 200) // 200ms delay
            isShow = true
            dataFromServer()
        }
    }

    /**
     * The RecyclerView sits inside a NestedScrollView, so the outer scroll view, not the list,
     * reports reaching the bottom. Both conditions must hold: scrollY must equal the content
     * height minus the viewport height, meaning fully scrolled, and the list must have no more
     * than 10 items beyond the last visible one. For example, with 30 items and item 25 visible
     * last, 30 <= 35, so the next page is requested.
     */
    private fun setPagination() {
        val manager = GridLayoutManager(requireContext(), 3)

        binding.recyclerview.layoutManager = manager
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v!!.getChildAt(0).measuredHeight - v.measuredHeight) {
                val firstItemPosition = manager.findLastCompletelyVisibleItemPosition()
                if (manager.itemCount <= manager.findLastVisibleItemPosition() + 10) {
                    // The page is incremented before the request, so the collector receives page
                    // n+1. searchList is cleared so paging always continues the full list rather
                    // than a search result.
                    currentPage++
                    searchList.clear()
                    isSearch = false
                    if (authToken != "") {
                        requestWallPaperViewModel.showRequestWallWT(
                            "Bearer $authToken", currentPage
                        )
                    } else {
                        requestWallPaperViewModel.showRequestWall(currentPage)
                    }

                }
            }
        })
    }

    /**
     * True while currentPage has not gone past lastPage.
     */
    private fun canLoad(): Boolean {
        return currentPage <= lastPage
    }

    private fun backPress() {

    }

    /**
     * Loads the token, the ad view count and the three colour strings into DashboardActivity's
     * companion fields, which other screens share. Each colour is applied only when non-empty,
     * because Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref",
            Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        // A missing token yields the default "", which the rest of the class treats as signed out.
        authToken = sharedPreferences.getString("token", "").toString()
        // Compared against totalAds in onSearchItem to cap the number of ad boosts.
        adsViewCount = sharedPreferences.getInt("adViewCount", 0)

        backGroundColor = appInfo_sharedPreferences.getString("backGroundColor","").toString()
        themeColor = appInfo_sharedPreferences.getString("themeColor","").toString()
        textColor = appInfo_sharedPreferences.getString("text_color","").toString()


        binding.apply {
            if (textColor != ""){
                loginView.loginBtn.setTextColor(Color.parseColor(textColor))
            }
            if (backGroundColor != ""){
                loginView.loginLayout.setBackgroundColor(Color.parseColor(backGroundColor))
                // SRC_ATOP tints the login button's existing background drawable rather than
                // replacing it.
                loginView.login.background.setColorFilter(Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP)
            }
            if (themeColor != ""){
            }
        }

    }

    /**
     * Starts the AdMob and AppLovin SDKs and immediately begins loading one rewarded ad from each;
     * the load calls do not wait for the initialization callbacks.
     */
    private fun initializeRewardAds() {
        MobileAds.initialize(requireContext()) {}
        // The "max" mediation provider must be set before initializeSdk so the SDK runs in MAX
        // mode.
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max")
        AppLovinSdk.getInstance(requireContext()).initializeSdk {}
        setAdMobRewardedAds()
        createAppLovinRewardedAd()
    }

    /**
     * On success the loaded ad is stored in rewardedAds; on failure the field is cleared, so
     * onSearchItem falls back to MAX. This method is called again after a dismissal or a failed
     * show, so a fresh ad is requested.
     */
    private fun setAdMobRewardedAds() {
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(requireContext(),
            getString(R.string.rewarded_ads_unit_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAds = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    rewardedAds = ad
                }
            })
    }

    /**
     * Full reload: it shows the list, refreshes banners, resets the filter flags, returns to page
     * 1 and clears the shared lists before the request, so the collector starts from an empty
     * list. Results arrive through ReqWallShowCollector.
     */
    fun dataFromServer() {
        binding.recyclerview.visibility = View.VISIBLE
        bannersViewModel.getReqBanners()
        isSearch = false
        isOk = true
        isFav = false
        spinnerBtn = "All Wallpaper"
        currentPage = 1
        if (authToken != "") {
            imageList.clear()
            reqFavList.clear()
            searchList.clear()

            requestWallPaperViewModel.showRequestWallWT("Bearer $authToken", currentPage)
        } else {
            currentPage = 1
            imageList.clear()
            reqFavList.clear()
            searchList.clear()
            requestWallPaperViewModel.showRequestWall(currentPage)

        }
    }

    /**
     * Same reset as dataFromServer, but without the banner request. The loop body runs exactly
     * once, with currentPage equal to 1.
     */
    private fun dataFromServerAfterGems() {
        binding.recyclerview.visibility = View.VISIBLE
        isSearch = false
        isOk = true
        isFav = false
        spinnerBtn = "All Wallpaper"
        currentPage = 1
        for (i in 1..1) {
            currentPage = i
            if (authToken != "") {
                imageList.clear()
                reqFavList.clear()
                searchList.clear()

                requestWallPaperViewModel.showRequestWallWT("Bearer $authToken", currentPage)
            } else {
                currentPage = 1
                imageList.clear()
                reqFavList.clear()
                searchList.clear()
                requestWallPaperViewModel.showRequestWall(currentPage)
            }
        }
    }

    /**
     * Each coroutine collects one flow into a collector that holds this fragment.
     * launchWhenStarted suspends collection while the fragment is below STARTED and cancels it
     * when the fragment's lifecycle is destroyed.
     */
    private fun subScribeObservers() {
        lifecycleScope.launchWhenStarted {
            bannersViewModel.reqBannersResponseFlow.collect(
                SideBannerCollector(this@ReqAllWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.reqWalShowFlow.collect(
                ReqWallShowCollector(this@ReqAllWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.favReqTogFlow.collect(
                ToggleFavCollector(this@ReqAllWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsBoostFlow.collect(
                ReqAllWallpaperGemBoostCollector(this@ReqAllWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.addBoostFlow.collect(
                ReqAllWallpaperAdBoostCollector(this@ReqAllWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(
                ReqAllWallpaperProfileCollector(this@ReqAllWallpaperFragment))
        }
    }

    /**
     * Each call builds a new layout manager and a new RequestWallShowAdapter rather than updating
     * the old one. imageLists must be non-null because of the !!. The custom span lookup lets some
     * cells occupy a different number of the 3 columns.
     */
    fun setRecyclerView(
        imageLists: ArrayList<ReqWallShowResponse.Payload.Data>?,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>,
        position: Int
    ) {
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = manager
        val adapter = RequestWallShowAdapter(
            requireContext(), imageLists!!, reqFavList, position, this@ReqAllWallpaperFragment
        )

        binding.recyclerview.adapter = adapter
        adapter.notifyDataSetChanged()
        manager.spanSizeLookup = RecyclerSpanSizeLookup()
    }

    /**
     * Same as setRecyclerView, but with the ad-free adapter and no span lookup, so every cell
     * takes exactly one column.
     */
    fun setRecyclerViewWOAds(
        imageLists: ArrayList<ReqWallShowResponse.Payload.Data>?,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>,
        position: Int
    ) {
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = manager
        val adapter = ReqWalShowWithOutAdsAdapter(
            requireContext(), imageLists!!, reqFavList, position, this@ReqAllWallpaperFragment
        )

        binding.recyclerview.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the saved "position" preference, then replaces the container with HomeFragment,
     * passing key "RF" in its arguments.
     */
    private fun goBack() {
        val editor = requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE).edit()
        editor.putString("position", "")
        editor.apply()
        val fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("key", "RF")
        fragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_out_down, R.anim.slide_in_down)
            .replace(R.id.container_view, fragment).commit()
    }

    /**
     * Gem-boost dialog. gemsVal is the user's gem balance as a decimal string; its toInt calls
     * throw NumberFormatException on non-numeric text, and only the yes button catches that. The
     * count starts at 0, a 5-second countdown runs, and confirming sends gemsBoost, collapses the
     * dialog to its animation and dismisses it 3 seconds later.
     */
    fun showDialog(authTokens: String, id: Int, gemsVal: String) {
        // Set when the 5-second countdown finishes; both confirmation branches then dismiss after
        // the same 3-second delay.
        var isComplete = false
        val alertBuilder = AlertDialog.Builder(requireContext())
        val dialogBinding = CustomGemsBoostLayoutBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_gems_boost_layout, null)
        )
        alertBuilder.setView(dialogBinding.root)
        alertBuilder.setCancelable(true)
        dialogBinding.countGems.setText("0")
        dialogBinding.countBoost.setText(" = 0 ")
        gems_count = 0
        boost_result = 0
        val dialog = alertBuilder.create()
        dialog.show()
        // Shows the whole seconds left, truncated by integer division, and writes "0" when the
        // countdown finishes.
        val timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var secondsLeft: Long = millisUntilFinished / 1000
                dialogBinding.timerTV.text = secondsLeft.toString()
            }

            override fun onFinish() {
                dialogBinding.timerTV.text = "0"
                isComplete = true
            }
        }.start()

        dialogBinding.lotie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Main-looper handler, so the repeating runnables update views on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        // If the display reads 0, the first run jumps straight to the full balance. For example,
        // with gemsVal "4" it shows 4 and " = 20 ". Later runs add one gem and 5 boost until the
        // balance is reached, after which they show a toast instead.
        val incrementRunnable = object : Runnable {

            override fun run() {
                val s = dialogBinding.countGems.text.toString()

                if (s.toInt() == 0 || s.equals(null)) {
                    dialogBinding.countGems.text = gemsVal
                    gems_count = gemsVal.toInt()
                    boost_result = gemsVal.toInt() * 5
                    dialogBinding.countGems.setText(
                        gems_count.toString()
                    )
                    dialogBinding.countBoost.setText(" = " + boost_result.toString() + " ")
                } else {
                    if (gems_count < gemsVal.toInt()) {
                        gems_count++
                        boost_result += 5
                        dialogBinding.countGems.setText(
                            gems_count.toString()
                        )
                        dialogBinding.countBoost.setText(" = " + boost_result.toString() + " ")
                    } else {
                        Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
                    }
                }
                // Reposts itself every 100 ms while plus stays pressed.
                if (dialogBinding.plusGems.isPressed) handler.postDelayed(this, 100)
            }
        }

        // Removes one gem and 5 boost per run while the displayed count is above zero, reposting
        // itself every 100 ms while minus stays pressed.
        val decrementRunnable = object : Runnable {
            override fun run() {
                val s = dialogBinding.countGems.text.toString().toInt()
                if (s.toInt() > 0) {
                    gems_count--
                    boost_result -= 5
                    dialogBinding.countGems.setText(gems_count.toString())
                    dialogBinding.countBoost.setText(" = " + boost_result.toString())
                }
                if (dialogBinding.minusGems.isPressed) handler.postDelayed(this, 100)
            }
        }

        // Selects the whole balance at once; a balance of 7 shows " = 35 ". A zero balance keeps
        // both fields at 0 and shows a toast.
        dialogBinding.allGemsButton.setOnClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_all_gems_click",
                "request all gems click",
                userId,
                requireContext()
            )
            if (gemsVal.toInt() == 0) {
                dialogBinding.countGems.text = "0"
                dialogBinding.countBoost.setText(" = 0 ")
                Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
            } else {
                gems_count = gemsVal.toInt()
                boost_result = gemsVal.toInt() * 5
                dialogBinding.countGems.setText(
                    gems_count.toString()
                )
                dialogBinding.countBoost.setText(" = " + boost_result.toString() + " ")
            }
        }

        // Returning true consumes the long press, so the single-tap listener does not also fire.
        // Increments then repeat until the button is released.
        dialogBinding.plusGems.setOnLongClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_increment_click",
                "request gems long increment click",
                userId,
                requireContext()
            )
            // Start the recursive call for incrementing gems count
            handler.postDelayed(incrementRunnable, 100)
            true
        }

        dialogBinding.minusGems.setOnLongClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_decrement_click",
                "request gems long decrement click",
                userId,
                requireContext()
            )
            // Start the recursive call for decrementing gems count
            handler.postDelayed(decrementRunnable, 100)
            true
        }

        // Single tap adds one gem up to the balance and recomputes the boost from the count, so
        // going from 2 to 3 gems gives 15. With a zero balance, the toast shows the gem text from
        // the dashboard top bar.
        dialogBinding.plusGems.setOnClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_increment_click",
                "request gems increment click",
                userId,
                requireContext()
            )
            val str = (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()

            if (gemsVal.toInt() == 0) {
                dialogBinding.countGems.text = "0"
                dialogBinding.countBoost.setText(" = 0 ")
                Toast.makeText(requireContext(), "You have $str gems", Toast.LENGTH_SHORT).show()
            } else {
                run {
                    if (gems_count < gemsVal.toInt()) {
                        gems_count++
                        boost_result = gems_count * 5
                        dialogBinding.countGems.setText(
                            gems_count.toString()
                        )
                        dialogBinding.countBoost.setText(" = " + boost_result.toString() + " ")
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "You have $gemsVal gems",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }// End Plus Gems Count


        // Single tap removes one gem while the count is above 0 and recomputes the boost as count
        // times 5.
        dialogBinding.minusGems.setOnClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_decrement_click",
                "request gems decrement click",
                userId,
                requireContext()
            )
            val s = dialogBinding.countGems.text.toString()
            if (s.toInt() > 0) {
                gems_count--
                boost_result = gems_count * 5
                dialogBinding.countGems.setText(
                    gems_count.toString()
                )
                dialogBinding.countBoost.setText("=$boost_result")
            }
        }// End Minus Gems Count

        // The boost is sent only when the balance is positive, the selection does not exceed it,
        // and the selection is above zero. The chosen count is read from the text view before the
        // display is reset to 0. Non-numeric text is caught as NumberFormatException, and the
        // dialog then stays open.
        dialogBinding.yesButton.setOnClickListener {
            var gems_string = dialogBinding.countGems.text.toString()
            // An empty count field is treated as zero gems.
            if (gems_string == "") {
                gems_string = "0"
            }
            (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString().toInt()
            try {
                if (gemsVal.toInt() > 0 && gems_string.toInt() <= gemsVal.toInt()) {
                    if (gems_string.toInt() > 0) {
                        // Hides every control and enlarges the animation to a 300sdp square on a
                        // transparent window, so only the animation remains while the request
                        // runs.
                        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
                        dialogBinding.heading.visibility = View.GONE
                        dialogBinding.simpleLauout.visibility = View.GONE
                        dialogBinding.yesButton.visibility = View.GONE
                        dialogBinding.allGemsButton.visibility = View.GONE
                        val params = LinearLayout.LayoutParams(
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp)
                        )
                        dialogBinding.lotie.layoutParams = params
                        // Stops the 5-second countdown so it no longer writes to timerTV.
                        timer.cancel()
                        dialogBinding.lotie.resumeAnimation()
                        requestWallPaperViewModel.gemsBoost(
                            authTokens, id,
                            dialogBinding.countGems.text.toString().toInt()
                        )
                        dialogBinding.countGems.text = "0"
                        dialogBinding.countBoost.text = " = 0 "
                        if (isComplete) {
                            object : CountDownTimer(3000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    cancel()
                                    dialog.dismiss()
                                }
                            }.start()
                        } else {
                            object : CountDownTimer(3000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    cancel()
                                    dialog.dismiss()
                                }
                            }.start()
                        }

                    } else {
                        Toast.makeText(requireContext(), "Please! select number of Gems", Toast.LENGTH_SHORT).show()
                    }

                } else {
                    Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT).show()
                }
            } catch (e: NumberFormatException) {
                println("NumberFormat Exception: invalid input string")
            } // end Final Boost
            println("Continuing execution...")
        }

        // Resets the display and both counters so the next dialog starts from zero, then closes.
        dialogBinding.noButton.setOnClickListener {
            dialogBinding.countGems.text = "0"
            dialogBinding.countBoost.setText(" = 0 ")
            gems_count = 0
            boost_result = 0
            dialog.dismiss()
        }
    }

    /**
     * Callback from the adapters. The id and position are stored first, because ad callbacks that
     * arrive later read wallpaper_id in callBoostApi. name selects one of three actions; any other
     * value does nothing.
     */
    override fun onSearchItem(ids: Int, position: Int, name: String) {
        wallpaper_id = ids
        pos = position


        when (name) {

            "gems_boost" -> {
                val userId = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_gems_boost_click",
                    "gems boost click",
                    userId,
                    requireContext()
                )
                // Signed in: the list is shown and the user profile is requested. Signed out: the
                // login view replaces the list, and its button hides the bottom bar and swaps in
                // the login fragment.
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    profileViewModel?.gutUserProfile("Bearer $authToken")
                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(
                            this@ReqAllWallpaperFragment,
                            "LOGIN_FRAGMENT",
                            R.id.container_view, ""
                        )
                    }
                }
            }

            "fav" -> {
                val userId = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_favorite_click",
                    "Favorite button click",
                    userId,
                    requireContext()
                )
                // A favourite toggle needs the token; a guest sees the same login prompt as for a
                // gems boost.
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    requestWallPaperViewModel?.favReqToggle(
                        "Bearer $authToken", wallpaper_id!!
                    )
                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(
                            this@ReqAllWallpaperFragment,
                            "LOGIN_FRAGMENT",
                            R.id.container_view, ""
                        )
                    }
                }
            }

            "ad_boost" -> {
                // Ad boosts are allowed only while adsViewCount is below totalAds; otherwise the
                // limit dialog is shown. The boost request is sent only from a reward callback,
                // never on the tap itself.
                if (adsViewCount < totalAds) {
                    val userId = sharedPreferences.getInt("userId", 0)
                    eventOccur(
                        "request_screen_ad_boost_click",
                        "ad boost click",
                        userId,
                        requireContext()
                    )
                    //first priority show admob ads
                    if (rewardedAds != null) {
                        // The callback is attached before show, so that dismissal and show
                        // failures are reported and trigger a reload.
                        rewardedAds!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Log.d(TAG, "Ad was clicked.")
                            }

                            // Each AdMob ad is shown once: it is dropped after dismissal and a new
                            // one is requested.
                            override fun onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content.")
                                rewardedAds = null
                                setAdMobRewardedAds()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e(TAG, "Ad failed to show fullscreen content.")
                                setAdMobRewardedAds()
                            }

                            override fun onAdImpression() {
                                Log.d(TAG, "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content.")
                            }
                        }
                        rewardedAds?.show(requireActivity()) { rewardItem ->
                            // Handle the reward.
                            val rewardAmount = rewardItem.amount
                            val rewardType = rewardItem.type
                            isRewarded  = true
                            callBoostApi()
                        }
                    } else {
                        // If MAX is also not ready, the tap does nothing.
                        if (rewardedAd.isReady()) {
                            rewardedAd.showAd()
                        }
                    }

                } else{
                    showAdsLimitDialog(this@ReqAllWallpaperFragment, requireActivity())
                }
            }
        }

    }

    /**
     * Signed in: addBoost is sent with the bearer token and DashboardActivity.android_id. Signed
     * out: addBoostWOT is sent with only the device id. Both paths hide the login view, and both
     * require wallpaper_id set by onSearchItem.
     */
    private fun callBoostApi() {
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            requestWallPaperViewModel?.addBoost(
                "Bearer $authToken", wallpaper_id!!, DashboardActivity.android_id
            )
        } else {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            requestWallPaperViewModel?.addBoostWOT(
                wallpaper_id!!, DashboardActivity.android_id
            )
        }
    }

    /**
     * Slides the dashboard's root container down before navigating to the login screen.
     */
    private fun hideBottombar() {
        (activity as DashboardActivity).slideDown(
            (activity as DashboardActivity).bindingDashboard.rootContainer
        )
    }

    /**
     * The unit id comes from resources. Registering this fragment as the listener lets the
     * callbacks below reload the ad and grant the boost.
     */
    fun createAppLovinRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(
            getString(R.string.app_lovin_reward_ads),
            requireActivity()
        )
        rewardedAd.setListener(this)

        // Load the first rewarded ad
        rewardedAd.loadAd()
    }

    /**
     * A successful load restarts the backoff from zero.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        retryAttempt = 0.0
    }

    override fun onAdDisplayed(ad: MaxAd?) {

    }

    /**
     * The MAX ad is single-use, so the next one starts loading as soon as this one closes.
     */
    override fun onAdHidden(ad: MaxAd?) {
        rewardedAd.loadAd()
    }

    /**
     * Exponential backoff of 2^min(6, retryAttempt) seconds: the 1st failure waits 2 s, the 3rd
     * waits 8 s, and the 6th and later wait 64 s.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6.0, retryAttempt)).toLong())

        Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    /**
     * A failed display still consumes the ad, so a new one is loaded.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        rewardedAd.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {

    }

    /**
     * Starts loading the next MAX ad once playback finishes.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        rewardedAd.loadAd()
    }

    /**
     * servicesRestarts is also called in onPause, onDestroyView and onDestroy, each time with the
     * fragment's context.
     */
    override fun onResume() {
        super.onResume()
        servicesRestarts(requireContext())
    }

    /**
     * The reward triggers the boost request for the last tapped wallpaper_id, and a new ad is
     * loaded at the same time.
     */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        rewardedAd.loadAd()
        //call for wallpaper boosting
        callBoostApi()
    }

    override fun onDestroy() {
        super.onDestroy()
        rewardedAds = null
        // requireContext here depends on the fragment still being attached when onDestroy runs.
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardedAds = null
        servicesRestarts(requireContext())
    }

    /**
     * The AdMob ad is dropped here and no reload starts in this class until setAdMobRewardedAds
     * runs again. Until then, ad boosts use the MAX ad.
     */
    override fun onStop() {
        super.onStop()
        rewardedAds = null
    }

    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    /**
     * Confirmation dialog on a transparent window. Its only button just closes the dialog.
     */
    fun showCheersDialog() {
        val alertBuilder = AlertDialog.Builder(requireContext())
        val dialogBinding = ConfirmWallpaperDialogBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.confirm_wallpaper_dialog, null)
        )
        alertBuilder.setView(dialogBinding.root)
        alertBuilder.setCancelable(true)

        val dialog = alertBuilder.create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show()
        dialogBinding.updateAppBtn.setOnClickListener {
            dialog.dismiss()
        }
    }
}
