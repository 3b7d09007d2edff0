/*
 * Runs the request-wallpaper screen: a three-tab view pager for browsing, a search box that swaps
 * the pager for a search results grid, and the item actions the adapters report back through
 * onSearchItem (favourite, gems boost, ad boost, delete). Requests go out through three view
 * models, and their results come back on flows that subScribeObservers hands to collector objects,
 * each given this fragment. Mutable fields such as authToken, currentPage, tagName, searchList and
 * wallpaper_id are shared by the listeners and callbacks, so an action must store wallpaper_id
 * before any boost or delete call reads it. onViewCreated must load preferences first, because the
 * lateinit sharedPreferences and authToken are read by almost every later step. Rewarded ads come
 * from Google Mobile Ads first, with an AppLovin MAX ad as the fallback.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqSearchResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.data.viewModel.BannersViewModel
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.CustomGemsBoostLayoutBinding
import com.welvatec.epicwallpapers.databinding.FragmentRequestBinding
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.ReqWalShowWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestSearchAdapter
import com.welvatec.epicwallpapers.ui.adapter.RequestWallShowAdapter
import com.welvatec.epicwallpapers.ui.adapter.ViewPagerAdapter
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.welvatec.epicwallpapers.utils.showAdsLimitDialog

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.pow

/**
 * Hilt injects the view models. Implementing SearchInterface lets the adapters call onSearchItem
 * on this fragment, and implementing MaxRewardedAdListener makes this fragment the listener for
 * the AppLovin rewarded ad.
 */
@AndroidEntryPoint(Fragment::class)
class RequestFragment : Hilt_RequestFragment(), SearchInterface, MaxRewardedAdListener {
    /**
     * Second preferences file, holding the theme, background and text colours applied in
     * getValFromSharedPref.
     */
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    var visibleItemCount: Int = 0
    lateinit var binding: FragmentRequestBinding
    private val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    private val bannersViewModel: BannersViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    internal lateinit var sharedPreferences: SharedPreferences
    /**
     * An empty string means no signed-in user. Every request site uses it to choose between the
     * "Bearer" call and the matching _WOT call that sends no token.
     */
    var authToken = ""
    var totalItemCount: Int = 0
    var pastVisiblesItems: Int = 0
    /**
     * Gems picked in the boost dialog. boost_result always holds gems_count * 5, so 3 gems gives
     * 15.
     */
    var gems_count = 0
    var boost_result = 0
    /**
     * Cleared, together with the page reset, just before the fragment is reopened after a gems
     * boost.
     */
    var list = ArrayList<Int>()
    /**
     * Google Mobile Ads rewarded ad. It is null until a load succeeds, and is cleared again after
     * a dismissal, in onStop, onDestroyView, onDestroy and on back navigation, so the ad-boost
     * branch falls back to the MAX ad.
     */
    private var rewardedAds: RewardedAd? = null
    /**
     * lateinit, assigned by createAppLovinRewardedAd. Any callback that touches it must run after
     * initializeRewardAds.
     */
    private lateinit var rewardedAd: MaxRewardedAd
    /**
     * Kept as a Double so it can feed straight into pow and min in the retry-delay formula.
     */
    private var retryAttempt = 0.0
    /**
     * Set by the reward listener while the ad is on screen, and read and cleared on dismissal so
     * the boost is sent only once per reward.
     */
    private var isRewarded = false
    var isOk = false
    var isFav = false
    var imageList = ArrayList<ReqWallShowResponse.Payload.Data>()
    var searchList = ArrayList<ReqSearchResponse.Payload.Data>()
    var reqFavList = ArrayList<ReqFavWalPapResponse.Payload.Data>()
    val tabList = arrayListOf("ALL", "MY REQUEST", "FAVOURITE")
    /**
     * Page number shared by the search, IME, refresh and scroll listeners. Every new search and
     * every text edit resets it to 1, and the bottom-of-scroll listener increments it before
     * fetching.
     */
    private var currentPage = 1
    /**
     * Upper bound for canLoad. Nothing shown here assigns it.
     */
    var lastPage = 0
    var loading = true
    private var isLoading = false
    var pos: Int = 0
    var delete_id = 0
    /**
     * Id of the item last acted on in onSearchItem. callBoostApi and the delete confirmation read
     * it with !!, so they throw if no item action has set it yet.
     */
    var wallpaper_id: Int? = null
    /**
     * Last non-empty search text, recorded on every edit. The scroll listener uses it for pages
     * after the first, so later pages follow the typed text rather than what the view shows.
     */
    var tagName = ""
    var isSearch = false
    var banner_url = ""
    val reqWalList = ArrayList<LiveFavWPResponse.Payload.Data>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Call order matters: preferences load before anything reads sharedPreferences or authToken,
     * and the ad SDKs start before any ad-boost tap can reach them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        getValFromSharedPref()
        initializeRewardAds()
        setTabsAndViewPager()
        dataFromServer()
        subScribeObservers()
        backPress()
        setSearch()
        setPagination()
        // Tapping the search field re-enables the dashboard add icon and slides the dashboard
        // container up.
        binding.searchEt.setOnClickListener {
            (activity as DashboardActivity).bindingDashboard.addIv.isClickable = true
            (activity as DashboardActivity).slideUp((activity as DashboardActivity).bindingDashboard.rootContainer)
        }
        binding.scrollView.setOnTouchListener(ScrollTouchListener())
        // The spinner is cleared after 200 ms whether or not new data has arrived. refreshData
        // only re-runs a search, so with an empty search box a pull does nothing else.
        binding.scrollView.setOnRefreshListener {
            Handler().postDelayed(Runnable { binding.scrollView.isRefreshing = false }, 200)
            refreshData()

        }
        // Clearing the text fires afterTextChanged with an empty value, and that handler restores
        // the pager, closes the keyboard and empties every list. The lines after the clear only
        // set the buttons and tabs again.
        binding.cancelSearchBtn.setOnClickListener {
            binding.searchEt.text.clear()
            binding.cancelSearchBtn.visibility = View.GONE
            binding.searchBtn.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            searchList.clear()
        }
        binding.searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled. With empty text it still returns
                // true, consuming the action without sending a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isFav = false
                    if (binding.searchEt.text.toString() != "") {
                        binding.scrollView.visibility = View.VISIBLE
                        binding.viewpager.visibility = View.GONE
                        binding.tabLayout.visibility = View.GONE
                        binding.cancelSearchBtn.visibility = View.VISIBLE
                        binding.searchBtn.visibility = View.GONE
                        searchList.clear()
                        currentPage = 1
                        isSearch = true
                        // Page 1 of a fresh search, sent with or without the token according to
                        // whether the user is signed in.
                        if (authToken != "") {
                            requestWallPaperViewModel.searchRequestWP(
                                "Bearer $authToken",
                                binding.searchEt.text.toString(),
                                currentPage
                            )
                        } else {
                            requestWallPaperViewModel.searchRequestWP_WOT(
                                binding.searchEt.text.toString(),
                                currentPage
                            )
                        }
                    }
                    return true
                }
                return false
            }

        })
        val layoutManager = GridLayoutManager(
            requireContext(),
            3
        )
        binding.searchRecyclerview.layoutManager = layoutManager
        // Registered after setPagination has run, so it replaces the listener set there, because a
        // NestedScrollView keeps only one scroll-change listener. It fires only at the exact
        // bottom, where scrollY equals content height minus viewport height. It then fetches the
        // next page when the grid has at most 10 items past the last visible one: for example, 30
        // items with item 25 visible gives 30 <= 35, so it loads.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                val firstVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                //check for scroll down
                if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 10) {
                    //Do pagination.. i.e. fetch new data
                    ++currentPage
                    if (authToken != "") {
                        requestWallPaperViewModel.searchRequestWP(
                            "Bearer $authToken",
                            tagName,
                            currentPage
                        )
                    } else {

                        // Signed-out path for the next page, also keyed by tagName.
                        requestWallPaperViewModel.searchRequestWP_WOT(tagName, currentPage)
                    }

                    loading = true
                }
            }
        })
    }

    /**
     * Same as the search-button path, but it leaves the tab layout and the search and cancel
     * buttons as they are.
     */
    fun refreshData() {
        isFav = false
        if (binding.searchEt.text.toString() != "") {
            binding.scrollView.visibility = View.VISIBLE
            binding.viewpager.visibility = View.GONE
            searchList.clear()
            currentPage = 1
            isSearch = true
            if (authToken != "") {
                requestWallPaperViewModel.searchRequestWP(
                    "Bearer $authToken",
                    binding.searchEt.text.toString(),
                    currentPage
                )
            } else {
                requestWallPaperViewModel.searchRequestWP_WOT(
                    binding.searchEt.text.toString(),
                    currentPage
                )
            }
        }
    }

    /**
     * Starts both ad SDKs with MAX as AppLovin's mediation provider, then requests one rewarded ad
     * from each so that either can serve the ad-boost action.
     */
    private fun initializeRewardAds() {
        MobileAds.initialize(requireContext()) {}
        AppLovinSdk.getInstance(requireContext()).setMediationProvider("max")
        AppLovinSdk.getInstance(requireContext()).initializeSdk { }
        setAdMobRewardedAds()
        createAppLovinRewardedAd()

    }

    /**
     * Loading is asynchronous. The callback stores the ad on success and nulls the field on
     * failure, so the ad-boost branch always sees either a ready ad or null.
     */
    private fun setAdMobRewardedAds() {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(
            requireContext(),
            getString(R.string.rewarded_ads_unit_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                // After a failed load nothing retries here. The next load comes from a dismissal
                // or a show failure.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error.
                    rewardedAds = null
                }

                override fun onAdLoaded(adRewarded: RewardedAd) {
                    Log.d(ContentValues.TAG, "Ad was loaded.")
                    rewardedAds = adRewarded
                }
            })
    }


    /**
     * The pager adapter is built from the activity's fragment manager and this fragment's
     * lifecycle. If the fragment has no activity, the adapter stays null.
     */
    private fun setTabsAndViewPager() {
        val adapter = activity?.let {
            ViewPagerAdapter(
                it.supportFragmentManager,
                lifecycle
            )
        }
        binding.viewpager.adapter = adapter
        // Each tab takes its label from tabList by page position, so the adapter must never report
        // more pages than tabList's three entries.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabList[position]
        }.attach()
    }

    /**
     * The AdMob reference is dropped on stop, view destruction and destruction, and
     * servicesRestarts runs on pause, resume, view destruction and destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        rewardedAds = null
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rewardedAds = null
        servicesRestarts(requireContext())
    }

    override fun onStop() {
        super.onStop()
        rewardedAds = null
    }

    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())

    }

    override fun onResume() {
        super.onResume()
        servicesRestarts(requireContext())

    }

    /**
     * Gives the wallpaper grid a three-column layout manager and a bottom-of-scroll listener that
     * only advances currentPage. onViewCreated replaces that listener later, and setRecyclerView
     * replaces the layout manager.
     */
    private fun setPagination() {
        val layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerview.layoutManager = layoutManager
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                val firstVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                //check for scroll down
                if (layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 10) {
                    ++currentPage
                }
            }
        })
    }

    /**
     * The search button repeats the IME search path and also logs an analytics event.
     */
    private fun setSearch() {
        binding.searchBtn.setOnClickListener {

            // A missing userId is logged as 0.
            val id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_screen_search_button_click",
                "search button click",
                id,
                requireContext()
            )
            isFav = false
            if (binding.searchEt.text.toString() != "") {
                binding.scrollView.visibility = View.VISIBLE
                binding.viewpager.visibility = View.GONE
                binding.cancelSearchBtn.visibility = View.VISIBLE
                binding.searchBtn.visibility = View.GONE
                binding.tabLayout.visibility = View.GONE
                searchList.clear()
                currentPage = 1
                isSearch = true
                if (authToken != "") {
                    requestWallPaperViewModel.searchRequestWP(
                        "Bearer $authToken",
                        binding.searchEt.text.toString(),
                        currentPage
                    )
                } else {
                    requestWallPaperViewModel.searchRequestWP_WOT(
                        binding.searchEt.text.toString(),
                        currentPage
                    )
                }
            }
        }
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit resets paging. Non-empty text is saved as tagName and the search button
            // is shown again, so after editing the user must search again to fetch results. Empty
            // text returns to the tab view and clears all four lists.
            override fun afterTextChanged(s: Editable) {
                currentPage = 1
                isOk = true
                if (binding.searchEt.text.toString() != "") {
                    isOk = false
                    tagName = binding.searchEt.text.toString()
                    binding.cancelSearchBtn.visibility = View.GONE
                    binding.searchBtn.visibility = View.VISIBLE

                } else {
                    closeKeyBoard(requireContext(), binding.searchEt)
                    binding.scrollView.visibility = View.GONE
                    binding.viewpager.visibility = View.VISIBLE
                    binding.cancelSearchBtn.visibility = View.GONE
                    binding.searchBtn.visibility = View.VISIBLE
                    binding.tabLayout.visibility = View.VISIBLE
                    reqFavList.clear()
                    reqWalList.clear()
                    imageList.clear()
                    searchList.clear()
                }
            }
        })
    }

    /**
     * True while another page exists: with lastPage 3, pages 1 to 3 pass and page 4 fails.
     */
    private fun canLoad(): Boolean {
        return currentPage <= lastPage
    }

    /**
     * Loads the token and ad-view count into shared state and copies the colour strings into
     * DashboardActivity's static fields. A colour is applied only when non-empty, and
     * Color.parseColor throws IllegalArgumentException on a stored value it can't parse.
     */
    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref", Context.MODE_PRIVATE
        )
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info", Context.MODE_PRIVATE
        )
        // Defaults to an empty string, so a missing token puts every request on the signed-out
        // path.
        authToken = sharedPreferences.getString("token", "").toString()
        DashboardActivity.adsViewCount = sharedPreferences.getInt("adViewCount", 0)
        DashboardActivity.backGroundColor =
            appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor = appInfo_sharedPreferences.getString("text_color", "").toString()
        if (DashboardActivity.textColor != "") {
            binding.filterHeadingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }
        if (DashboardActivity.backGroundColor != "") {
            binding.requestCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.backGroundColor))
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        if (DashboardActivity.textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }
    }

    /**
     * Starts in tab mode with search results hidden and requests the request-screen banners, whose
     * result arrives on reqBannersResponseFlow.
     */
    private fun dataFromServer() {
        binding.scrollView.visibility = View.GONE
        binding.viewpager.visibility = View.VISIBLE
        bannersViewModel.getReqBanners()
    }

    /**
     * Each flow gets its own coroutine. launchWhenStarted suspends collection while the fragment
     * is below STARTED and resumes it afterwards. Each collector is handed this fragment.
     */
    private fun subScribeObservers() {
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(UserProfileCollector(this@RequestFragment))
        }
        lifecycleScope.launchWhenStarted {
            bannersViewModel.reqBannersResponseFlow.collect(BannerResultCollector(this@RequestFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.favReqTogFlow.collect(
                FavoriteResultCollector(
                    this@RequestFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsBoostFlow.collect(RequestFragmentGemBoostCollector(this@RequestFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.addBoostFlow.collect(RequestFragmentAdBoostCollector(this@RequestFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.searchRequestWPFlow.collect(
                SearchRequestWPCollector(
                    this@RequestFragment
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.deleteRequestWPFlow.collect(
                DeleteRequestWPCollector(
                    this@RequestFragment
                )
            )
        }

    }

    /**
     * Builds a fresh three-column grid and an ad-including adapter on each call, replacing
     * whatever the list showed, then attaches WallpaperSpanSizeLookup to the new layout manager.
     */
    fun setRecyclerView(
        imageList: ArrayList<ReqWallShowResponse.Payload.Data>,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>,
        adViewCount: Int
    ) {
        val layoutManagers = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManagers
        val mAdapters = RequestWallShowAdapter(
            requireContext(),
            imageList,
            reqFavList,
            adViewCount,
            this
        )
        binding.recyclerview.adapter = mAdapters
        mAdapters.notifyDataSetChanged()
        val lookup = WallpaperSpanSizeLookup()
        layoutManagers.setSpanSizeLookup(lookup)
    }

    /**
     * Same as setRecyclerView with the adapter that has no ads and no span lookup.
     */
    fun setRecyclerViewWOAds(
        imageList: ArrayList<ReqWallShowResponse.Payload.Data>,
        reqFavList: ArrayList<ReqFavWalPapResponse.Payload.Data>,
        adViewCount: Int
    ) {
        val layoutManagers = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recyclerview.layoutManager = layoutManagers
        val mAdapters = ReqWalShowWithOutAdsAdapter(
            requireContext(),
            imageList,
            reqFavList,
            adViewCount,
            this
        )
        binding.recyclerview.adapter = mAdapters
        mAdapters.notifyDataSetChanged()
    }

    /**
     * Replaces the search grid's layout manager and adapter with ones built from dashList.
     */
    fun setSearchRecyclerView(
        dashList: ArrayList<ReqSearchResponse.Payload.Data>
    ) {
        val layoutManagers = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.searchRecyclerview.layoutManager = layoutManagers
        val mAdapters = RequestSearchAdapter(
            requireContext(),
            dashList,
            this
        )
        binding.searchRecyclerview.adapter = mAdapters
        mAdapters.notifyDataSetChanged()
    }

    /**
     * Clears the saved "position" and replaces the container with a HomeFragment whose "key"
     * argument is "RF". The transaction is not added to the back stack.
     */
    private fun goBack() {
        requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        ).edit().putString("position", "").apply()
        val fragment = HomeFragment()
        val data = Bundle()
        data.putString("key", "RF")
        fragment.arguments = data
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_out_down,
                R.anim.slide_in_down
            ).replace(R.id.container_view, fragment).commit()

    }

    /**
     * Bound to the view lifecycle owner, so the callback is removed when the view is destroyed. A
     * hidden tab layout means search mode: back then clears the text, which returns to tabs
     * through afterTextChanged. Otherwise back clears the "HOME_FRAGMENT" back stack and goes
     * home.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.tabLayout.visibility == View.GONE) {
                        binding.searchEt.text.clear()
                    } else {

                        rewardedAds = null
                        activity!!.supportFragmentManager.clearBackStack("HOME_FRAGMENT")
                        requireActivity().getSharedPreferences(
                            "epic_wallpaper_pref",
                            Context.MODE_PRIVATE
                        ).edit().putString("position", "").apply()
                        goBack()
                    }

                }

            })
    }

    /**
     * Gem-picking dialog for one wallpaper. gems must parse as an Int, because every toInt call
     * except the one in the confirm handler's try throws on other text. Example: with gems "4",
     * three plus taps show 3 and "= 15", and the all-gems button shows 4 and "= 20".
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showDialog(authToken: String, walId: Int, gems: String) {
        // Set only by the 15-second timer. Both confirm branches behave the same whichever value
        // it holds.
        var flag = false
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        //setup custom alert dialog
        val dialogBinding = CustomGemsBoostLayoutBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.custom_gems_boost_layout, null)
        )
        alertDialogBuilder.setView(dialogBinding.root)
        alertDialogBuilder.setCancelable(true)
        dialogBinding.countGems.setText("0")
        dialogBinding.countBoost.setText(" = 0 ")
        // Resets the picker fields on each open, because they outlive the dialog as fragment
        // fields.
        gems_count = 0
        boost_result = 0
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
        // Ticks do nothing. The timer only flips flag at 15 s, and confirming cancels it.
        val timer: CountDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                flag = true
            }
        }

        timer.start()
        dialogBinding.lotie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // One main-thread handler drives both long-press runnables
        val handler: Handler = Handler(Looper.getMainLooper())
        // While pressed, each run reposts itself after 100 ms, so a long press steps the count about ten times a
        // second. At the cap it shows the toast on every tick.
        var incrementRunnable: Runnable = object : Runnable {
            override fun run() {
                if (gems_count < gems.toInt()) {
                    boost_result = ++gems_count * 5
                    dialogBinding.countGems.setText(gems_count.toString())
                    dialogBinding.countBoost.setText(" = $boost_result ")
                } else {
                    Toast.makeText(requireContext(), "You have $gems gems", Toast.LENGTH_SHORT)
                        .show()
                }
                if (dialogBinding.plusGems.isPressed) handler.postDelayed(this, 100)

            }
        }
        // The guard reads the displayed count rather than gems_count. Every path that changes
        // gems_count rewrites the text at once, so the two stay equal and the count never drops
        // below 0.
        var decrementRunnable: Runnable = object : Runnable {
            override fun run() {
                if (dialogBinding.countGems.text.toString().toInt() > 0) {
                    boost_result = --gems_count * 5
                    dialogBinding.countGems.setText(gems_count.toString())
                    dialogBinding.countBoost.setText("=$boost_result")
                }
                if (dialogBinding.minusGems.isPressed) handler.postDelayed(this, 100)

            }
        }
        // Returning true consumes the long press, so the plain click listener doesn't also fire on
        // release. The runnable first runs 100 ms later and repeats while the button stays
        // pressed.
        dialogBinding.plusGems.setOnLongClickListener() { v: View->
            val id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_increment_click",
                "request gems long increment click",
                id,
                requireContext()
            )
            handler.postDelayed(incrementRunnable, 100)
            true
        }
        dialogBinding.minusGems.setOnLongClickListener() { v: View ->
            val id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_long_decrement_click",
                "request gems long decrement click",
                id,
                requireContext()
            )
            handler.postDelayed(decrementRunnable, 100)
            true
        }
        // Jumps straight to the whole balance. With zero gems it resets the display and shows the
        // balance toast.
        dialogBinding.allGemsButton.setOnClickListener() { v: View ->
            val id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_all_gems_click",
                "request all gems click",
                id,
                requireContext()
            )
            if (gems.toInt() == 0) {
                dialogBinding.countGems.setText("0")
                dialogBinding.countBoost.setText(" = 0 ")
                Toast.makeText(requireContext(), "You have $gems gems", Toast.LENGTH_SHORT).show()

            } else {
                gems_count = gems.toInt()
                boost_result = gems.toInt() * 5
                dialogBinding.countGems.setText(gems_count.toString())
                dialogBinding.countBoost.setText(" = $boost_result ")
            }

        }
        // One step up per tap: zero gems resets and shows the toast, below the balance it
        // increments, and at the balance it shows the toast.
        dialogBinding.plusGems.setOnClickListener {

            val id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_increment_click",
                "request gems increment click",
                id,
                requireContext()
            )
            (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()
            if (gems.toInt() == 0) {
                dialogBinding.countGems.setText("0")
                dialogBinding.countBoost.setText(" = 0 ")
                Toast.makeText(requireContext(), "You have $gems gems", Toast.LENGTH_SHORT).show()

            } else if (gems_count < gems.toInt()) {
                boost_result = ++gems_count * 5
                dialogBinding.countGems.setText(gems_count.toString())
                dialogBinding.countBoost.setText(" = $boost_result ")
            } else {
                Toast.makeText(requireContext(), "You have $gems gems", Toast.LENGTH_SHORT).show()
            }

        }
        dialogBinding.minusGems.setOnClickListener {
            val id = sharedPreferences.getInt("userId", 0)
            eventOccur(
                "request_gems_decrement_click",
                "request gems decrement click",
                id,
                requireContext()
            )
            if (dialogBinding.countGems.text.toString().toInt() > 0) {
                boost_result = --gems_count * 5
                dialogBinding.countGems.setText(gems_count.toString())
                dialogBinding.countBoost.setText("=$boost_result")
            }
        }
        // An empty count is read as "0". The top-bar gem count is parsed before the try, so text
        // there that isn't a number is not caught by the handler below.
        dialogBinding.yesButton.setOnClickListener() { v: View ->
            var currencyAmount: String = dialogBinding.countGems.text.toString()
            if (currencyAmount == "") {
                currencyAmount = "0"
            }
            val userGems =
                (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text.toString()
                    .toInt()
            try {
                val intField = gems.toInt()
                // The selection must be between 1 and the balance. With gems 10, choosing 12 shows
                // "You have 10 gems", and choosing 0 asks the user to select a number.
                if (intField > 0 && currencyAmount.toInt() <= intField) {
                    if (currencyAmount.toInt() > 0) {
                        // Confirmation hides the picker controls and grows the animation view to a
                        // 300sdp square for the five-second wait.
                        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        dialogBinding.heading.visibility = View.GONE
                        dialogBinding.simpleLauout.visibility = View.GONE
                        dialogBinding.allGemsButton.visibility = View.GONE
                        dialogBinding.yesButton.visibility = View.GONE
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                this.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp),
                                this.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._300sdp)
                            )
                        dialogBinding.lotie.layoutParams = params
                        timer.cancel()
                        dialogBinding.lotie.resumeAnimation()

                        // The count is read here before the display is reset to 0 on the next
                        // lines, so this call must stay first. authToken is passed exactly as the
                        // caller supplied it.
                        requestWallPaperViewModel.gemsBoost(
                            authToken,
                            walId,
                            dialogBinding.countGems.text.toString().toInt()
                        )
                        dialogBinding.countGems.setText("0")
                        dialogBinding.countBoost.setText(" = 0 ")
                        // Both paths wait 5 s for the animation, then close the dialog, reset
                        // paging and reopen REQUEST_FRAGMENT (from page 1).
                        if (flag) {
                            object : CountDownTimer(5000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    dialogBinding.lotie.pauseAnimation()
                                    alertDialog.dismiss()
                                    list.clear()
                                    currentPage = 1
                                    // The wait ends with a fresh REQUEST_FRAGMENT from page 1,
                                    // which reloads the lists and the gem count.
                                    replaceFragment(
                                        (this@RequestFragment),
                                        "REQUEST_FRAGMENT",
                                        R.id.container_view,
                                        ""
                                    )


                                }
                            }.start()
                        } else {
                            object : CountDownTimer(5000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    dialogBinding.lotie.pauseAnimation()
                                    alertDialog.dismiss()
                                    list.clear()
                                    currentPage = 1
                                    replaceFragment(
                                        (this@RequestFragment),
                                        "REQUEST_FRAGMENT",
                                        R.id.container_view,
                                        ""
                                    )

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
                    Toast.makeText(requireContext(), "You have $gems gems", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (nfe: NumberFormatException) {
                // Catches only parse failures of gems and the selected count. The dialog stays
                // open, and the "Continuing" line below prints either way.
                println("NumberFormat Exception: invalid input string")
            }
            println("Continuing execution...")


        }
        // Resets the picker state and closes the dialog. The 15-second timer keeps running but
        // only sets the local flag.
        dialogBinding.noButton.setOnClickListener { v: View? ->
            dialogBinding.countGems.setText("0")
            dialogBinding.countBoost.setText(" = 0 ")
            gems_count = 0
            boost_result = 0
            alertDialog.dismiss()
        }

    }

    /**
     * Adapter callback. The item id and position are stored first because later branches and the
     * ad callbacks read wallpaper_id, and name picks the action. Any other name does nothing
     * beyond storing them.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSearchItem(ids: Int, position: Int, name: String) {
        wallpaper_id = ids
        pos = position
        when (name) {
            "fav" -> {
                val id = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_favorite_click",
                    "Favorite button click",
                    id,
                    requireContext()
                )
                // Signed in: hide the login prompt and toggle the favourite. The result comes back
                // on favReqTogFlow.
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.requestCard.visibility = View.VISIBLE
                    requestWallPaperViewModel.favReqToggle("Bearer $authToken", wallpaper_id!!)
                } else {
                    // Signed out: hide the dashboard bottom bar and show the login prompt. The
                    // login button handler is set again on each tap.
                    hideBottombar()
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.requestCard.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        replaceFragment(
                            (this),
                            "LOGIN_FRAGMENT",
                            R.id.container_view,
                            ""
                        )

                    }

                }

            }

            "gems_boost" -> {
                val id = sharedPreferences.getInt("userId", 0)
                eventOccur(
                    "request_screen_gems_boost_click",
                    "gems boost click",
                    id,
                    requireContext()
                )
                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.requestCard.visibility = View.VISIBLE
                    // Fetches the profile. Its result arrives on userProfileResponseFlow.
                    profileViewModel.gutUserProfile("Bearer $authToken")
                } else {
                    hideBottombar()
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.requestCard.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        replaceFragment(
                            (this),
                            "LOGIN_FRAGMENT",
                            R.id.container_view,
                            ""
                        )

                    }

                }
            }

            "ad_boost" -> {
                // Ad boosts are limited per user: with totalAds 5, counts 0 to 4 may watch an ad
                // and 5 gets the limit dialog.
                if (DashboardActivity.adsViewCount < DashboardActivity.totalAds) {
                    val id = sharedPreferences.getInt("userId", 0)
                    eventOccur(
                        "request_screen_ad_boost_click",
                        "ad boost click",
                        id,
                        requireContext()
                    )
                    // AdMob is tried first. The MAX ad is used only when no AdMob ad is loaded,
                    // and if neither is ready the tap does nothing.
                    if (rewardedAds != null) {

                        rewardedAds?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    // Called when a click is recorded for an ad.
                                    Log.d(ContentValues.TAG, "Ad was clicked.")
                                }

                                // The boost is sent on dismissal rather than inside the reward
                                // listener, so the API call starts after the ad has closed, and
                                // only if a reward was earned. A new ad is requested either way.
                                override fun onAdDismissedFullScreenContent() {
                                    // Called when ad is dismissed.
                                    Log.d(ContentValues.TAG, "Ad dismissed fullscreen content.")
                                    rewardedAds = null
                                    setAdMobRewardedAds()
                                    if (isRewarded) {
                                        isRewarded = false
                                        callBoostApi()
                                    }
                                }

                                // A new load is started, but the stale reference is kept until
                                // that load's callback replaces it.
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when ad fails to show.
                                    Log.e(
                                        ContentValues.TAG,
                                        "Ad failed to show fullscreen content."
                                    )
                                    setAdMobRewardedAds()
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
                        rewardedAds?.let {
                            // The reward listener only raises isRewarded. The dismissal callback
                            // reads the flag and sends the boost.
                            it.show(requireActivity(),
                                OnUserEarnedRewardListener { rewardItem: RewardItem ->
                                    val rewardAmount = rewardItem.amount
                                    val rewardType = rewardItem.type
                                    isRewarded = true
                                })
                        }
                    } else {

                        // The MAX path grants the boost from onUserRewarded instead.
                        if (rewardedAd.isReady) {
                            rewardedAd.showAd()
                        }
                    }
                } else {
                    showAdsLimitDialog(
                        this, requireActivity()
                    )
                }
            }


            "delete" -> {

                if (authToken != "") {
                    binding.loginView.root.visibility = View.GONE
                    binding.requestCard.visibility = View.VISIBLE
                    delete_id = id
                    // Delete goes through a confirmation dialog. Yes sends the delete for
                    // wallpaper_id, whose result arrives on deleteRequestWPFlow, and No cancels.
                    val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    alertDialogBuilder.setMessage("Are you sure you want to delete?")
                        .setTitle("Delete Request")
                        .setPositiveButton("Yes") { dialog, which ->
                            requestWallPaperViewModel.deleteRequestWP(
                                "Bearer $authToken",
                                wallpaper_id!!
                            )
                            dialog.dismiss()
                        }

                    alertDialogBuilder.setNegativeButton("No") { dialog, which ->

                        dialog.cancel()
                    }
                    var alertDialog = alertDialogBuilder.create()
                    alertDialog.show()
                } else {
                    hideBottombar()
                    binding.loginView.root.visibility = View.VISIBLE
                    binding.requestCard.visibility = View.GONE
                    binding.loginView.loginBtn.setOnClickListener {
                        replaceFragment(
                            (this),
                            "LOGIN_FRAGMENT",
                            R.id.container_view,
                            ""
                        )

                    }

                }
            }
        }
    }

    /**
     * Sends the ad-boost credit for wallpaper_id with the device id, choosing the signed-in or
     * signed-out call by authToken. Both branches show the request card.
     */
    private fun callBoostApi() {
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.requestCard.visibility = View.VISIBLE
            requestWallPaperViewModel.addBoost(
                "Bearer $authToken",
                wallpaper_id!!,
                DashboardActivity.android_id
            )
        } else {
            binding.loginView.root.visibility = View.GONE
            binding.requestCard.visibility = View.VISIBLE
            requestWallPaperViewModel.addBoostWOT(
                wallpaper_id!!,
                DashboardActivity.android_id
            )
        }
    }

    /**
     * Slides the dashboard container down, out of the way of the login prompt.
     */
    private fun hideBottombar() {
        (activity as DashboardActivity).slideDown((activity as DashboardActivity).bindingDashboard.rootContainer)
    }

    /**
     * The activity-scoped MAX instance reports to this fragment's listener methods, and one load
     * starts at once.
     */
    fun createAppLovinRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance(resources.getString(R.string.app_lovin_reward_ads), requireActivity())
        rewardedAd.setListener(this)
        // Load the first ad
        rewardedAd.loadAd()
    }

    /**
     * A successful load restarts the backoff from its first step.
     */
    override fun onAdLoaded(ad: MaxAd?) {
        // Reset retry attempt
        retryAttempt = 0.0
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd()
    }

    /**
     * Delay is 2^min(6, attempt) seconds: the first failure waits 2 s, then 4, 8, 16, 32, and
     * every failure from the sixth on waits 64 s. The no-argument Handler posts to the calling
     * thread's looper.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryAttempt)).toLong())
        Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        // Rewarded ad failed to display. Load the next ad
        rewardedAd.loadAd()
    }

    /**
     * Completion and reward both start a new load, so a rewarded view can request twice.
     */
    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        rewardedAd.loadAd()
    }

    /**
     * Unlike the AdMob path, the boost is sent as soon as the reward is reported, without waiting
     * for the ad to close.
     */
    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        rewardedAd.loadAd()
        callBoostApi()
    }

    /**
     * Click, display and video-start events need no handling here.
     */
    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
    }
}
