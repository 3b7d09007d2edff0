/*
 * Shows the user's favourite requested wallpapers in a three-column grid, loads further pages as
 * the user scrolls to the bottom, and lets each item be favourited or boosted with gems or by
 * watching a rewarded ad. onViewCreated reads the token and colours from preferences, starts both
 * ad SDKs, requests page 1 and then starts collectors for six view-model flows, each of which is
 * handed this fragment. The grid adapters call back into onSearchItem, which stores wallpaper_id
 * and pos and then picks the action by name. The ad path reaches callBoostApi only after a reward
 * is earned. An empty authToken sends the gem boost, favourite and list requests to the login
 * panel instead, while the ad boost has a token-free request.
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
import com.welvatec.epicwallpapers.databinding.FragmentReqFavWallpaperBinding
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

import kotlin.math.pow

/**
 * Hilt generates the Hilt_ReqFavWallpaperFragment base class this extends. The fragment is also
 * the SearchInterface callback passed to its adapters and the listener of its own AppLovin MAX
 * rewarded ad.
 */
@AndroidEntryPoint(Fragment::class)
class ReqFavWallpaperFragment : Hilt_ReqFavWallpaperFragment(), SearchInterface, MaxRewardedAdListener {
    /**
     * MAX rewarded ad, created in createAppLovinRewardedAd. onSearchItem uses it only when no
     * AdMob ad is loaded.
     */
    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Counts MAX load failures in a row and serves as the backoff exponent in onAdLoadFailed;
     * onAdLoaded sets it back to zero.
     */
    private var retryAttempt = 0.0
    /**
     * Set by onSearchItem together with wallpaper_id, from the position the adapter reports.
     */
    var pos = 0
    /**
     * Stays null until onSearchItem runs. favReqToggle and callBoostApi read it with !!, so they
     * must only run after an adapter callback.
     */
    var wallpaper_id: Int? = null
    lateinit var binding: FragmentReqFavWallpaperBinding
    private val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    private val bannersViewModel: BannersViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * An empty string means no user is signed in, and every branch that needs the server checks
     * this before building the "Bearer" header.
     */
    var authToken: String = ""
    var isOk = false
        /**
         * Integer list kept on the fragment alongside the wallpaper lists.
         */
        var list = ArrayList<Int>()
    /**
     * dataFromServer clears imageList, searchList and reqFavList so that a refresh starts from an
     * empty list.
     */
    var imageList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var searchList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var reqFavList = ArrayList<ReqFavWalPapResponse.Payload.Data>()
    private var isSearch = false
    private var lastPage = 0
    /**
     * Page index sent to reqFavWallPaper. dataFromServer resets it to 1 and the bottom-of-scroll
     * listener adds one for each further page.
     */
    private var currentPage = 1
    var delete_id = 0
    private var isLoading = false
    private var loading = true
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisiblesItems = 0
    var tagName = ""
    var isFav = false
    /**
     * dataFromServer overwrites this default with "Favourite Wallpaper".
     */
    var spinnerBtn = "All Wallpaper"
    var banner_url = ""
    /**
     * Set by the AdMob reward listener and read when the ad is dismissed, so the boost request
     * goes out once, after the ad closes, and only if a reward was earned.
     */
    private var isRewarded = false
    val reqWalList=ArrayList<LiveFavWPResponse.Payload.Data>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentReqFavWallpaperBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false


        // Preferences are read first because authToken decides which branch dataFromServer takes,
        // and the colours style the login panel that branch may show.
        getValFromSharedPref()
        initializeRewardAds()
        dataFromServer()
        subScribeObservers()
        backPress()

        setPagination()

        // Pull-to-refresh reloads from page 1. The spinner is hidden after 200 ms on a timer, not
        // when the response arrives.
        binding.scrollView.setOnRefreshListener {
            val handler = Handler()
            handler.postDelayed({ binding.scrollView.isRefreshing = false }, 200)
            dataFromServer()
        }
    }


    /**
     * The list sits inside a NestedScrollView, so paging is driven by that view's scroll events
     * rather than by a RecyclerView scroll listener.
     */
    private fun setPagination() {
        val layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.recyclerview.layoutManager = layoutManager
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                val itemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Loads the next page once the last visible item is within ten of the end. For
                // example, with 30 items and item 25 visible, 30 <= 35 holds and page
                // currentPage+1 is requested.
                if (itemCount <= lastVisibleItem + 10) {
                    currentPage++
                    searchList.clear()
                    isSearch = false
                    if (authToken != "") {
                        requestWallPaperViewModel.reqFavWallPaper(
                            "Bearer $authToken",
                            currentPage
                        )
                    }

                }
            }
        })
    }

    /**
     * Reports whether currentPage is still within lastPage. For example, if the last page is 4,
     * page 4 can load but page 5 cannot.
     */
    private fun canLoad(): Boolean {
        return currentPage <= lastPage
    }

    private fun getValFromSharedPref() {
        // Two private preference files: one holds the user's session values and the other holds
        // app-wide display settings.
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info",
            Context.MODE_PRIVATE
        )
        // A missing key gives "", which the rest of the fragment treats as signed out. The values
        // are written into DashboardActivity's companion fields, so other screens read the same
        // values.
        authToken = sharedPreferences.getString("token", "").toString()
        adsViewCount = sharedPreferences.getInt("adViewCount", 0)
        backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        textColor = appInfo_sharedPreferences.getString("text_color", "").toString()

        // Colours are applied only when present. Color.parseColor expects a form such as "#RRGGBB"
        // and throws IllegalArgumentException for anything it cannot parse.
        if (textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(textColor))
        }
        if (backGroundColor != "") {
            binding.loginView.loginLayout.setBackgroundColor(Color.parseColor(backGroundColor))
            // SRC_ATOP tints the login button's own background drawable with the screen background
            // colour, keeping the drawable's shape.
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        if (themeColor != "") {
        }
    }

    /**
     * AdMob rewarded ad. It is null before a load succeeds, after a failed load, after it is
     * dismissed and after onStop. onSearchItem checks whether it is null to choose between AdMob
     * and MAX.
     */
    private var rewardedAds: RewardedAd? = null
    private fun initializeRewardAds() {

        // Both SDKs are started with empty completion callbacks, so the ad loads below are started
        // without waiting for initialization to finish.
        MobileAds.initialize(requireContext()) {}
        // Routes AppLovin's mediation through MAX before its SDK is initialized and the MAX ad is
        // created.
        AppLovinSdk.getInstance(requireContext()).mediationProvider = "max"
        AppLovinSdk.getInstance(requireContext()).initializeSdk {}
        setAdMobRewardedAds()
        createAppLovinRewardedAd()
    }

    /**
     * Loads one AdMob rewarded ad for the unit id in resources. There is no retry on failure; a
     * new load happens only in onViewCreated, after a dismissal, or after a failed show.
     */
    private fun setAdMobRewardedAds() {
        val adRequest = AdRequest.Builder().build()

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
     * Resets paging and the mode flags, requests the banners whether or not a user is signed in,
     * and then either fetches favourites page 1 or shows the login panel. It runs from
     * onViewCreated and from pull-to-refresh.
     */
    internal fun dataFromServer() {
        binding.recyclerview.visibility = View.VISIBLE
        bannersViewModel.getReqBanners()
        isSearch = false
        isOk = true
        isFav = true
        spinnerBtn = "Favourite Wallpaper"
        currentPage = 1
        // The lists are cleared just before the request so the response for page 1 is not mixed
        // with earlier pages.
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            imageList.clear()
            reqFavList.clear()
            searchList.clear()
            requestWallPaperViewModel.reqFavWallPaper(
                "Bearer $authToken",
                currentPage
            )
        } else {
            binding.loginView.root.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            // Without a token, the login button hides the bottom bar and replaces this screen with
            // the login fragment in container_view.
            binding.loginView.loginBtn.setOnClickListener {
                hideBottombar()
                replaceFragment(
                    this,
                    "LOGIN_FRAGMENT",
                    R.id.container_view,
                    ""
                )
            }
        }
    }

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends. With
     * launchWhenStarted, collection pauses while the fragment is below STARTED and resumes
     * afterwards.
     */
    private fun subScribeObservers() {
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(ProfileResponseCollector(this@ReqFavWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            bannersViewModel.reqBannersResponseFlow.collect(BannersResponseCollector(this@ReqFavWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.reqFavWallFlows.collect(ReqFavWalPapCollector(this@ReqFavWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.favReqTogFlow.collect(ReqTogleFavWalCollector(this@ReqFavWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsBoostFlow.collect(GemBoostFlowCollector(this@ReqFavWallpaperFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.addBoostFlow.collect(AdBoostFlowCollector(this@ReqFavWallpaperFragment))
        }
    }

    /**
     * Builds a new three-column layout manager and RequestWallShowAdapter each time it is called,
     * replacing whatever adapter the list had before. The given position is passed through to the
     * adapter.
     */
    internal fun setRecyclerView(
        imageLists: ArrayList<ReqWallShowResponse.Payload.Data>,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>,
        position: Int
    ) {
        val layoutManager: GridLayoutManager
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManager
        val reqAdapter = RequestWallShowAdapter(
            requireContext(),
            imageLists,
            reqFavList,
            position,
            this@ReqFavWallpaperFragment
        )
        binding.recyclerview.adapter = reqAdapter
        reqAdapter.notifyDataSetChanged()
        // View types -8, 0, 2 and 3 take a full row of three columns, and every other type takes
        // one cell. For example, three wallpapers fill a row, and a type-0 item after them starts
        // a row of its own.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int = reqAdapter.getItemViewType(position)
                return if (viewType == -8 || viewType == 0 || viewType == 3) {
                    3
                } else if (viewType == 2) {
                    3
                } else {
                    1
                }
            }
        }

    }

    /**
     * Same setup as setRecyclerView but with ReqWalShowWithOutAdsAdapter and no span lookup, so
     * every item takes one cell of the three.
     */
    internal fun setRecyclerViewWOAds(
        imageLists: ArrayList<ReqWallShowResponse.Payload.Data>,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>,
        position: Int
    ) {
        val layoutManager: GridLayoutManager
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManager
        val reqAdapter = ReqWalShowWithOutAdsAdapter(
            requireContext(),
            imageLists,
            reqFavList,
            position,
            this@ReqFavWallpaperFragment
        )
        binding.recyclerview.adapter = reqAdapter
        reqAdapter.notifyDataSetChanged()
    }

    /**
     * Clears the stored "position" preference, then replaces the container with a HomeFragment
     * whose "key" argument is "RF", using the slide-down animations.
     */
    private fun goBack() {
        val sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putString("position", "")
        editor.apply()
        val fragment = HomeFragment()
        val bundle2 = Bundle()
        bundle2.putString("key", "RF")
        fragment.arguments = bundle2
        val ft =
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_out_down, R.anim.slide_in_down)
        ft.replace(R.id.container_view, fragment)
        ft.commit()
    }

    /**
     * Dialog state for the gem boost: gems_count is the selected number of gems, and boost_result
     * is always gems_count × 5 when set here.
     */
    var gems_count = 0
    var boost_result = 0
    /**
     * Opens the gem boost dialog for wallpaper id, with gemsVal as the user's gem balance in text
     * form. For example, with gemsVal "4", plus taps go 1 to 4, showing " = 5 " to " = 20 ", and a
     * fifth tap shows a toast. Confirming sends gemsBoost with the selected count.
     */
    internal fun showDialog(authTokens: String, id: Int, gemsVal: String) {
        // Becomes true when the 30-second timer finishes. After a confirmation, it chooses between
        // the 2-second and 1-second closing delay.
        var isComplete = false
        val builder = AlertDialog.Builder(requireContext())
        val binding1 = CustomGemsBoostLayoutBinding.bind(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_gems_boost_layout, null)
        )
        builder.setView(binding1.root)

        builder.setCancelable(true)
        binding1.countGems.setText("0")
        binding1.countBoost.setText(" = 0 ")
        // The counters are shared fields, so they are zeroed each time a dialog opens; otherwise a
        // previous dialog's selection would carry over.
        gems_count = 0
        boost_result = 0
        val dialog = builder.create()
        dialog.show()
        val timer: CountDownTimer
        // A 30-second timer with an empty onTick. When it finishes, it stops the Lottie animation
        // and marks the dialog complete, unless confirmation cancels it first.
        timer = object : CountDownTimer(30000, 6000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding1.lotie.removeAllAnimatorListeners()
                binding1.lotie.cancelAnimation()
                isComplete = true
            }
        }.start()

        binding1.lotie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Main-looper handler used to post the long-press increment and decrement runnables.
        val handler = Handler(Looper.getMainLooper())

        val incrementRunnables = IncrementRunnable(handler, binding1, this, gemsVal)
        val decrementRunnables = DecrementRunnable(handler, binding1, this)


        // Returning true consumes the long press, so the ordinary click listener below does not
        // also fire for the same touch.
        binding1.plusGems.setOnLongClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_increment_click",
                "request gems long increment click",
                userId,
                requireContext()
            )
            handler.postDelayed(incrementRunnables, 100)
            true
        }
        binding1.minusGems.setOnLongClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_decrement_click",
                "request gems long decrement click",
                userId,
                requireContext()
            )
            handler.postDelayed(decrementRunnables, 100)
            true
        }

        binding1.allGemsButton.setOnClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_all_gems_click",
                "request all gems click",
                userId,
                requireContext()
            )
            // A zero balance resets the display and shows a toast. Otherwise the whole balance is
            // selected, e.g. 7 gems shows "7" and " = 35 ".
            if (gemsVal.toInt() == 0) {
                binding1.countGems.setText("0")
                binding1.countBoost.setText(" = 0 ")
                Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT)
                    .show()
            } else {
                gems_count = gemsVal.toInt()
                boost_result = gemsVal.toInt() * 5
                binding1.countGems.setText(gems_count.toString())
                binding1.countBoost.setText(" = $boost_result ")
            }
        }
        binding1.plusGems.setOnClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_increment_click",
                "request gems increment click",
                userId,
                requireContext()
            )
            // The gem count shown in the dashboard's top bar is used only for the toast text. The
            // limit check itself uses gemsVal.
            val text = (activity as DashboardActivity)
                .bindingDashboard.topBar.gemsCount.text.toString()
            if (gemsVal.toInt() == 0) {
                binding1.countGems.setText("0")
                binding1.countBoost.setText(" = 0 ")
                Toast.makeText(requireContext(), "You have $text gems", Toast.LENGTH_SHORT).show()
            } else {
                // The selection cannot go above the balance; a tap at the limit only shows a
                // toast.
                if (gems_count < gemsVal.toInt()) {
                    gems_count++
                    boost_result = gems_count * 5
                    binding1.countGems.setText(gems_count.toString())
                    binding1.countBoost.setText(" = $boost_result ")

                } else {
                    Toast.makeText(requireContext(), "You have $gemsVal gems", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        binding1.minusGems.setOnClickListener {
            val userId = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_decrement_click",
                "request gems decrement click",
                userId,
                requireContext()
            )
            // Reads the number shown in the dialog rather than gems_count, and stops at 0, so the
            // count never goes negative from a tap.
            if (binding1.countGems.text.toString().toInt() > 0) {
                gems_count--
                boost_result = gems_count * 5
                binding1.countGems.setText(gems_count.toString())
                binding1.countBoost.setText("=$boost_result")

            }
        }

        binding1.yesButton.setOnClickListener {
            var newGems = "0"
            // An empty count field is treated as zero gems.
            val gem = binding1.countGems.text.toString()
            newGems=gem
            if (gem==""){
                newGems="0"
            }

            val getGems =
                (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()
                    .toInt()
            try {
                // A boost goes ahead only when the balance is positive and the selection is no
                // greater than the balance; a selection of zero gets its own toast below.
                if (gemsVal.toInt() > 0 && newGems.toInt() <= gemsVal.toInt()) {
                    if (newGems.toInt() > 0) {
                        // The window background is made transparent and the controls are hidden,
                        // so only the enlarged 300sdp animation remains visible while the request
                        // is sent.
                        val window = dialog.window
                        window!!.setBackgroundDrawableResource(android.R.color.transparent)

                        binding1.heading.visibility = View.GONE
                        binding1.simpleLauout.visibility = View.GONE
                        binding1.allGemsButton.visibility = View.GONE
                        binding1.yesButton.visibility = View.GONE
                        val params = LinearLayout.LayoutParams(
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp),
                            resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp)
                        )
                        binding1.lotie.layoutParams = params
                        // Cancelling the 30-second timer here keeps isComplete at whatever value
                        // it had when the user confirmed.
                        timer.cancel()
                        binding1.lotie.resumeAnimation()
                        // The count is read from the field before the next lines reset it to "0",
                        // so this order of steps is what sends the user's selection.
                        requestWallPaperViewModel.gemsBoost(
                            authTokens, id,
                            binding1.countGems.text.toString().toInt()
                        )
                        binding1.countGems.setText("0")
                        binding1.countBoost.setText(" = 0 ")
                        // If the 30-second timer had already finished, the dialog stops the
                        // animation and closes after 2 s. Otherwise it hides the controls again
                        // and closes after 1 s.
                        if (isComplete) {
                            object : CountDownTimer(2000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding1.lotie.removeAllAnimatorListeners()
                                    binding1.lotie.cancelAnimation()
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
                                }
                            }.start()
                        } else {
                            object : CountDownTimer(1000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {}
                                override fun onFinish() {
                                    binding1.heading.visibility = View.GONE
                                    binding1.simpleLauout.visibility = View.GONE
                                    binding1.allGemsButton.visibility = View.GONE
                                    binding1.yesButton.visibility = View.GONE
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }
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
        // Cancelling resets both the display and the shared counters before closing, so no
        // selection is left behind.
        binding1.noButton.setOnClickListener {
            binding1.countGems.setText("0")
            binding1.countBoost.setText(" = 0 ")
            gems_count = 0
            boost_result = 0
            dialog.dismiss()
        }

    }

    /**
     * Adapter callback. It records the item's id and position, then picks the action from name:
     * "gems_boost", "fav" or "ad_boost". Any other name does nothing beyond storing the id and
     * position.
     */
    override fun onSearchItem(ids: Int, position: Int, name: String) {
        wallpaper_id = ids
        pos = position
        // A missing userId is reported to eventOccur as 0.
        var userId = sharedPreferences.getInt("userId", 0)
        when (name) {
            "gems_boost" -> {
                eventOccur(
                    "request_screen_gems_boost_click",
                    "gems boost click",
                    userId,
                    requireContext()
                )
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    // Only the user profile is requested here; the dialog is not opened from this
                    // method.
                    profileViewModel.gutUserProfile("Bearer $authToken")
                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(
                            this,
                            "LOGIN_FRAGMENT",
                            R.id.container_view,
                            ""
                        )
                    }

                }
            }
            "fav" -> {
                eventOccur(
                    "request_screen_favorite_click",
                    "Favorite button click",
                    userId,
                    requireContext()
                )
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    // Sends the favourite toggle for the item just stored in wallpaper_id.
                    requestWallPaperViewModel.favReqToggle(
                        "Bearer $authToken", wallpaper_id!!
                    )
                } else {
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.scrollView.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        hideBottombar()
                        replaceFragment(
                            this,
                            "LOGIN_FRAGMENT",
                            R.id.container_view,
                            ""
                        )
                    }

                }
            }
            "ad_boost" -> {

                // The ad boost is allowed while adsViewCount is below totalAds. For example, with
                // totalAds 5, a user who has watched 5 ads sees the limit dialog instead.
                if (adsViewCount < totalAds) {
                    eventOccur(
                        "request_screen_ad_boost_click",
                        "ad boost click",
                        userId,
                        requireContext()
                    )
                    // A loaded AdMob ad is preferred. Otherwise the MAX ad is shown if it is
                    // ready, and if neither is ready the tap does nothing.
                    if (rewardedAds != null) {
                        // The callback is attached just before show, so the dismissal handling
                        // below applies to this showing of the ad.
                        rewardedAds?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.")
                                rewardedAds= null
                                // Preload the next rewarded ad.
                                setAdMobRewardedAds()
                                // The flag is cleared before the call so that a later dismissal
                                // without a reward does not send a second boost.
                                if (isRewarded){
                                    isRewarded = false
                                    callBoostApi()
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.")

                                // Load another one.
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
                        // The reward listener only sets the flag. The boost itself waits for
                        // onAdDismissedFullScreenContent.
                        rewardedAds?.show(requireActivity(), OnUserEarnedRewardListener { rewardItem ->
                            // Handle the reward.
                            val rewardAmount = rewardItem.amount
                            val rewardType = rewardItem.type
                            isRewarded=true
                        })
                    }else{
                        // On the MAX path, the boost is sent from onUserRewarded rather than from
                        // here.
                        if (rewardedAd.isReady)
                        {
                            rewardedAd.showAd()
                        }
                    }
                } else {
                    showAdsLimitDialog(this, requireActivity())
                }
            }
        }

    }

    /**
     * Sends the ad boost for wallpaper_id along with DashboardActivity.android_id, using the
     * bearer token when signed in and addBoostWOT when not. The login panel stays hidden either
     * way.
     */
    private fun callBoostApi() {
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            requestWallPaperViewModel.addBoost(
                "Bearer $authToken", wallpaper_id!!, DashboardActivity.android_id
            )
        }else {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            requestWallPaperViewModel.addBoostWOT(
                wallpaper_id!!, DashboardActivity.android_id
            )
        }
    }

    /**
     * Slides the dashboard's bottom bar away before the login fragment replaces this screen.
     */
    private fun hideBottombar() {
        val activities = activity as DashboardActivity
        activities.slideDown(activities.bindingDashboard.rootContainer)
    }

    /**
     * Gets the MAX rewarded ad for the unit id from resources, bound to the host activity, and
     * registers this fragment as its listener before starting the first load.
     */
    fun createAppLovinRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(
            getString(R.string.app_lovin_reward_ads),
            requireActivity()
        )
        rewardedAd!!.setListener(this)

        // Load the first ad.
        rewardedAd.loadAd()
    }

    /**
     * A successful load ends the backoff, so the next failure waits only 2 s again.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        // Rewarded ad is ready to be shown.
        // rewardedAd!!.isReady indicates it has been loaded.
        // Reset retry attempt
        retryAttempt = 0.0
    }

    /**
     * Each hidden ad is followed by a fresh load, so an ad can be ready for the next tap.
     */
    override fun onAdHidden(ad: MaxAd?) {
        // Rewarded ad is hidden. Pre-load the next ad.
        rewardedAd!!.loadAd()
    }

    /**
     * The wait doubles with each failure and stops growing at 2^6: the 1st failure waits 2 s, the
     * 3rd 8 s, and the 6th and every later one 64 s.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Rewarded ad failed to load; retry with exponentially higher delays up to a
        // maximum delay of 64 seconds.
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(
            2.0.pow(Math.min(6.0, retryAttempt)).toLong()
        )
        // The no-argument Handler posts to the looper of the thread this callback runs on.
        Handler().postDelayed({ rewardedAd!!.loadAd() }, delayMillis)
    }

    /**
     * A display failure also starts a new load, so the next tap can try again.
     */
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // Rewarded ad failed to display. Load the next ad.
        rewardedAd!!.loadAd()
    }

    override fun onAdDisplayed(ad: MaxAd?) {}
    override fun onAdClicked(ad: MaxAd?) {}
    override fun onRewardedVideoStarted(ad: MaxAd?) {}
    /**
     * Starts loading the next MAX ad as soon as the video finishes.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        rewardedAd!!.loadAd()
        // Rewarded ad displayed, and user has watched the video to completion.
    }

    /**
     * Starts loading the next ad and sends the boost for the wallpaper_id stored by onSearchItem.
     */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        rewardedAd!!.loadAd()
        callBoostApi()
        // Rewarded ad displayed, and the user should receive the reward.
    }
    /**
     * Drops the AdMob ad reference and calls servicesRestarts with the fragment's context as the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardedAds= null
        servicesRestarts(requireContext())
    }

    /**
     * Drops the AdMob ad and calls servicesRestarts when the view goes away, before onDestroy
     * runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardedAds= null
        servicesRestarts(requireContext())
    }
    /**
     * After stop, rewardedAds stays null until a new load succeeds, so ad_boost falls back to the
     * MAX ad.
     */
    override fun onStop() {
        super.onStop()
        rewardedAds= null
    }
    /**
     * servicesRestarts is also called on pause and resume, as well as on view and fragment
     * destruction.
     */
    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }

    override fun onResume() {
        super.onResume()
        servicesRestarts(requireContext())
        // A page built mid-swipe can keep the list's parents marked for a layout that never comes,
        // which stops the list's own requests; asking from the refresh layout once the tab shows
        // lays the list out again.
        binding.scrollView.requestLayout()
    }
    private fun backPress() {
    }
}
