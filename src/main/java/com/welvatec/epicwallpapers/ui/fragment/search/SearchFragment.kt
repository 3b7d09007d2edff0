/*
 * Runs a live-wallpaper search screen with two grids: a four-column grid of tags and a two-column
 * grid of results. Results come from SearchViewModel requests, sent from the search button, the
 * keyboard search action, a tag tap or the oldest, newest and popular buttons. Each new query
 * clears walList and resets currentPage, loading, newest and popular before calling searchLiveWP.
 * Responses arrive through flow collectors that are given the fragment itself, which exposes
 * internal members and the setWalListToFrag methods. A scroll listener asks for further pages
 * while canLoad holds. A wallpaper tap may show an interstitial ad before FullVideoViewActivity
 * opens, and the screen must be hosted in DashboardActivity, whose top bar it reshapes.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveTagResponse
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.SearchViewModel
import com.welvatec.epicwallpapers.databinding.FragmentSearchBinding
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import com.welvatec.epicwallpapers.interfaces.SearchInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.adapter.SearchAdapter
import com.welvatec.epicwallpapers.ui.adapter.SearchLiveWPAdapter
import com.welvatec.epicwallpapers.ui.adapter.SearchLiveWPAdapter_WOA
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewActivity
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.welvatec.epicwallpapers.utils.showAlert
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.FileChannel
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.apache.commons.io.FileUtils

/**
 * Hilt supplies the view models. The fragment is its own SearchInterface, receiving tag taps from
 * the adapter built in setRecyclerview, and its own ClickInterface, receiving wallpaper taps from
 * the result adapters.
 */
@AndroidEntryPoint(Fragment::class)
class SearchFragment : Hilt_SearchFragment(), SearchInterface, ClickInterface {

    /**
     * viewModels() scopes both view models to this fragment, so they outlive configuration changes
     * but not the fragment itself.
     */
    internal val searchViewModel: SearchViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Both adapters are built in onViewCreated over walList. The two setWalList methods install
     * fresh adapter instances instead of these fields.
     */
    internal lateinit var adapter: SearchLiveWPAdapter
    internal lateinit var homeWithOutAdsAdapter: SearchLiveWPAdapter_WOA
    internal lateinit var binding: FragmentSearchBinding

    var list = ArrayList<LiveTagResponse>()

    /**
     * Holds the result rows shown in the grid. Every new query clears it before its request is
     * sent.
     */
    val walList = arrayListOf<SearchLiveWallpaperResponse.Payload.Data>()
    val oldWalList = arrayListOf<SearchLiveWallpaperResponse.Payload.Data>()
    val newWalList = arrayListOf<SearchLiveWallpaperResponse.Payload.Data>()
    val popularWalList = arrayListOf<SearchLiveWallpaperResponse.Payload.Data>()
    val tagList = arrayListOf<LiveTagResponse.Payload>()
    /**
     * Holds the loaded interstitial, or null while none is ready. onClick drops it after each use
     * and starts loading the next one.
     */
    private var mInterstitialAd: InterstitialAd? = null

    private lateinit var appInfoSharedPreferences: SharedPreferences
    /**
     * Read in getSharedPrefValue. While it is empty, no profile request is sent.
     */
    private var authToken = ""

    /**
     * Paging state. Every new query resets currentPage to 1 and loading to false, while lastPage
     * stays 0 until a response sets it.
     */
    var currentPage = 1
    internal var lastPage = 0
    internal var loading = false
    /**
     * Sort flags sent with each search. The newest button sends newest=1, the popular button sends
     * popular=1, and the oldest button, text searches and tag searches send both as 0.
     */
    var newest = 0
    var popular = 0
    var totalItemCount = 0
    internal lateinit var sharedPreferences: SharedPreferences

    /**
     * Set from typed text in afterTextChanged and from tag taps in onSearchItem.
     */
    var tagName = ""
    var visibleItemCount = 0
    var pastVisiblesItems = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. Preferences are read first so authToken is set before getDataFromServer
     * checks it, and MobileAds is initialized before the first interstitial load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SearchLiveWPAdapter(requireContext(), walList, this)
        homeWithOutAdsAdapter = SearchLiveWPAdapter_WOA(requireContext(), walList, this)
        getSharedPrefValue()
        MobileAds.initialize(requireContext()) {}
        setInterstitialAds()
        getDataFromServer()
        subscribeObservers()
        backPress()
        setButtonClick()
        pagination()
    }

    private fun setButtonClick() {
        binding.searchBtn.setOnClickListener {
            binding.newestTv.setTextColor(Color.WHITE)
            binding.oldestTv.setTextColor(Color.WHITE)
            binding.popularTv.setTextColor(Color.WHITE)
            loading = false
            newest = 0
            popular = 0
            // Blank text sends nothing. Otherwise the query is normalized first: "Dark Night"
            // becomes "dark_night", and Locale.ROOT keeps the lowercasing independent of the
            // device language.
            if (binding.searchEt.text.toString() != "") {
                var str = binding.searchEt.text.toString()
                str = str.replace(" ", "_")
                walList.clear()
                currentPage = 1
                searchViewModel.searchLiveWP(
                    arrayListOf(str.lowercase(Locale.ROOT)),
                    newest,
                    popular,
                    currentPage
                )
            }
        }
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            // Typing sends no request; it only records tagName and resets the page. Clearing the
            // box empties walList, closes the keyboard and installs an empty adapter, so old
            // results vanish at once.
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString() != "") {
                    currentPage = 1
                    tagName = editable.toString()
                } else {
                    loading = false
                    walList.clear()
                    closeKeyBoard(requireContext(), binding.searchEt)
                    setWalListToFrag(walList)
                }
            }
        })
        // Repeats the search-button logic for the keyboard's search action. Returning true
        // consumes that action, and any other action returns false so default handling still runs.
        binding.searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.newestTv.setTextColor(Color.WHITE)
                    binding.oldestTv.setTextColor(Color.WHITE)
                    binding.popularTv.setTextColor(Color.WHITE)
                    loading = false
                    newest = 0
                    popular = 0
                    if (binding.searchEt.text.toString() != "") {
                        var str = binding.searchEt.text.toString()
                        str = str.replace(" ", "_")
                        walList.clear()
                        currentPage = 1
                        searchViewModel.searchLiveWP(
                            arrayListOf(str.lowercase(Locale.ROOT)),
                            newest,
                            popular,
                            currentPage
                        )
                    }

                    return true
                }
                return false
            }
        })
        // Each sort button highlights itself, empties the box and sends an empty tag list with its
        // own flags. The setText("") call first runs afterTextChanged's empty branch, which clears
        // walList and shows an empty grid before the request goes out.
        binding.oldestTv.setOnClickListener {
            setButtonColor(binding.oldestTv, binding.newestTv, binding.popularTv)
            binding.searchEt.setText("")
            loading = false
            newest = 0
            popular = 0
            walList.clear()
            currentPage = 1
            searchViewModel.searchLiveWP(arrayListOf(), newest, popular, currentPage)
        }
        binding.newestTv.setOnClickListener {
            setButtonColor(binding.newestTv, binding.oldestTv, binding.popularTv)
            binding.searchEt.setText("")
            loading = false
            newest = 1
            popular = 0
            walList.clear()
            currentPage = 1
            searchViewModel.searchLiveWP(arrayListOf(), newest, popular, currentPage)
        }
        binding.popularTv.setOnClickListener {
            setButtonColor(binding.popularTv, binding.oldestTv, binding.newestTv)
            binding.searchEt.setText("")
            loading = false
            newest = 0
            popular = 1
            walList.clear()
            currentPage = 1
            searchViewModel.searchLiveWP(arrayListOf(), newest, popular, currentPage)
        }
    }

    /**
     * Colors selectBtn with the stored theme color, or red when none is stored, and turns the
     * other two white. Color.parseColor throws IllegalArgumentException if the stored string is
     * not a valid color.
     */
    private fun setButtonColor(
        selectBtn: TextView,
        unSelectBtn: TextView,
        unSelectBtn2: TextView,
    ) {
        if (DashboardActivity.themeColor != "")
            selectBtn.setTextColor(Color.parseColor(DashboardActivity.themeColor))
        else
            selectBtn.setTextColor(Color.RED)
        unSelectBtn.setTextColor(Color.WHITE)
        unSelectBtn2.setTextColor(Color.WHITE)
    }

    private fun pagination() {
        // Uses two columns until setWalListToFrag installs its own layout manager.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.wallpaperRecyclerview.layoutManager = layoutManager

        // Requests the next page once the list is scrolled
        binding.wallpaperRecyclerview.addOnScrollListener(PaginationScrollListener(Ref.ObjectRef(), this))
    }

    /**
     * currentPage is the last page requested; PaginationScrollListener asks for the next one while
     * this holds. Before any response lastPage is 0, so scrolling requests nothing.
     */
    internal fun canLoad(): Boolean {
        return currentPage <= lastPage
    }

    /**
     * Loads asynchronously. mInterstitialAd stays null until onAdLoaded runs, so a wallpaper tap
     * before then navigates without an ad.
     */
    private fun setInterstitialAds() {
        val adRequest = AdRequest.Builder().build()

        // The ad unit id comes from the interstitial_full_screen string resource.
        InterstitialAd.load(requireContext(), getString(R.string.interstitial_full_screen), adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {

                    Log.d("ContentValues", "Ad was loaded")
                    mInterstitialAd= interstitialAd
                }
            }
        )
    }

    /**
     * Copies the stored background and theme colors into DashboardActivity's static fields, which
     * setButtonColor reads. The search card is tinted only when a background color is stored.
     */
    private fun getSharedPrefValue() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfoSharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        DashboardActivity.backGroundColor =
            appInfoSharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor =
            appInfoSharedPreferences.getString("themeColor", "").toString()
        if (DashboardActivity.backGroundColor != "")
            binding.searchCard.setCardBackgroundColor(
                Color.parseColor(DashboardActivity.backGroundColor)
            )
        if (DashboardActivity.themeColor != "") {
        }

    }

    private fun subscribeObservers() {
        // launchWhenStarted suspends each collection while the fragment is below STARTED and
        // resumes it afterwards. Each collector receives the fragment so it can update this
        // screen.
        lifecycleScope.launchWhenStarted {
            searchViewModel.tagFlow.collect(LiveTagCollector(this@SearchFragment))
        }
        lifecycleScope.launchWhenStarted {
            searchViewModel.searchLiveWPFlow.collect(WallpaperCollector(this@SearchFragment))
        }
        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(ProfileResultCollector(this@SearchFragment))
        }
    }


    /**
     * Each call builds a new layout manager and a new adapter over the given list instead of
     * updating the existing adapter.
     */
    internal fun setWalListToFrag(walList: ArrayList<SearchLiveWallpaperResponse.Payload.Data>) {
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.wallpaperRecyclerview.layoutManager = layoutManager
        binding.wallpaperRecyclerview.adapter =
            SearchLiveWPAdapter(requireContext(), walList, this)
        (binding.wallpaperRecyclerview.adapter as SearchLiveWPAdapter).notifyDataSetChanged()

        // The adapter's ad cells (positions 6, 13, 20 and so on) span both columns.
        layoutManager.spanSizeLookup = WalListSpanSizeLookup()
    }

    /**
     * Works like setWalListToFrag but uses the ad-free adapter and sets no span lookup, so every
     * cell takes one column.
     */
    internal fun setWalListToFragWOAds(walList: ArrayList<SearchLiveWallpaperResponse.Payload.Data>) {

        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.wallpaperRecyclerview.layoutManager = layoutManager
        binding.wallpaperRecyclerview.adapter =
            SearchLiveWPAdapter_WOA(requireContext(), walList, this)
        (binding.wallpaperRecyclerview.adapter as SearchLiveWPAdapter_WOA).notifyDataSetChanged()
    }

    /**
     * Tags are always requested. The profile is requested only when a token is stored, and the
     * token is sent as a Bearer value: token abc becomes "Bearer abc".
     */
    private fun getDataFromServer() {
        searchViewModel.getTags()
        if (authToken != "") {
            profileViewModel.gutUserProfile("Bearer " + authToken)
        }

    }

    /**
     * Refetches the profile and re-enables the dashboard buttons on every resume. The fragment
     * must be hosted in DashboardActivity, or these casts throw ClassCastException.
     */
    override fun onResume() {
        super.onResume()
        if (authToken != "") {
            profileViewModel.gutUserProfile("Bearer " + authToken)
        }
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = true
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = true
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = true
        setTopBar()
    }

    /**
     * Slides the root container up and shows the top bar on black. Navigation icons and headings
     * are hidden, while the reward, gems and profile icons are shown. The bar shows either the
     * subscribed animation or the in-app icon, depending on is_purchased.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).slideUp((activity as DashboardActivity).bindingDashboard.rootContainer)
        (activity as DashboardActivity).bindingDashboard.let {
            it.topBar.let { topBar ->
                topBar.topBar.visibility = View.VISIBLE
                topBar.backIv.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                topBar.topBar.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                topBar.backIv.visibility = View.GONE
                topBar.topbarHeadingTv.visibility = View.GONE
                topBar.logout.visibility = View.GONE
                topBar.iconBack.visibility = View.GONE
                topBar.dualWpBtn.visibility = View.GONE
                topBar.topbarTv.text = "EPIC"
                topBar.topbarTv.visibility = View.GONE
                if (DashboardActivity.is_purchased) {
                    topBar.subscribedLottie.visibility = View.VISIBLE
                    topBar.inAppIv.visibility = View.GONE
                } else {
                    topBar.inAppIv.visibility = View.VISIBLE
                    topBar.subscribedLottie.visibility = View.INVISIBLE
                }
                topBar.dailyRewardIv.visibility = View.VISIBLE
                topBar.purchaseGemsIv.visibility = View.VISIBLE
                topBar.gemsCount.visibility = View.VISIBLE
                topBar.profileIv.visibility = View.VISIBLE
            }
        }
        (activity as DashboardActivity).animationOnButton(false)
    }

    /**
     * Tags fill four columns. The fragment is SearchAdapter's callback, so a tag tap arrives in
     * onSearchItem.
     */
    internal fun setRecyclerview(payloadList: ArrayList<LiveTagResponse.Payload>) {
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        binding.tagRecyclerview.layoutManager = layoutManager
        binding.tagRecyclerview.adapter =
            SearchAdapter(requireContext(), payloadList, this)
    }

    /**
     * Clears the stored "position" value and replaces the container with a HomeFragment whose
     * "key" argument is "search". The transaction is not added to the back stack.
     */
    private fun goback() {
        val sharedPref =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putString("position", "")
        editor.apply()
        val fragment: Fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("key", "search")
        fragment.arguments = bundle
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.sliding_in_left, R.anim.sliding_out_right)
            .replace(R.id.container_view, fragment).commit()
    }

    /**
     * The callback is registered against viewLifecycleOwner, so it is removed when the view is
     * destroyed. While the view exists, back always returns to Home.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val sharedPref =
                        requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    editor.putString("position", "")
                    editor.apply()
                    goback()
                }
            }
        )
    }

    /**
     * A tag tap puts the name in the box, which runs afterTextChanged's non-empty branch with the
     * same tagName and page. Unlike typed searches, the name is sent without lowercasing or
     * replacing spaces with underscores.
     */
    override fun onSearchItem(id: Int, pos: Int, name: String) {
        binding.newestTv.setTextColor(Color.WHITE)
        binding.oldestTv.setTextColor(Color.WHITE)
        binding.popularTv.setTextColor(Color.WHITE)
        tagName = name
        walList.clear()
        currentPage = 1
        loading = false
        newest = 0
        popular = 0
        binding.searchEt.setText(name)
        searchViewModel.searchLiveWP(
            arrayListOf(name),
            newest,
            popular,
            currentPage
        )
    }


    /**
     * Purchasers go straight to the player. Others see the interstitial when one is loaded;
     * navigation then waits until the ad is dismissed or fails to show, and either way the ad is
     * dropped and a new one loaded. With no ad ready, the app navigates at once and starts a load.
     */
    override fun onClick(
        id: Int,
        pos: Int,
        url: String,
        hd_url: String,
        videoName: String,
        link: String
    ) {
        if (DashboardActivity.is_purchased) {
            moveIntent(id, pos, url, hd_url, videoName, link)
        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(requireActivity())
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("ContentValues", "Ad was clicked.")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.d("ContentValues", "Ad dismissed fullscreen content.")
                        mInterstitialAd = null
                        moveIntent(id, pos, url, hd_url, videoName, link)
                        setInterstitialAds()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError?) {
                        // Called when ad fails to show.
                        Log.e("ContentValues", "Ad failed to show fullscreen content.")
                        mInterstitialAd = null
                        moveIntent(id, pos, url, hd_url, videoName, link)
                        setInterstitialAds()
                    }

                    override fun onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("ContentValues", "Ad recorded an impression.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("ContentValues", "Ad showed fullscreen content.")
                    }
                }
            } else {
                moveIntent(id, pos, url, hd_url, videoName, link)
                setInterstitialAds()
            }
        }
    }


    private fun moveIntent(
        id: Int,
        position: Int,
        url: String,
        hd_url: String,
        videoName: String,
        link: String
    ) {
        // Sends id, both URLs, the video name and the link, with the link under the key "urlLink".
        // The top bar is hidden after the activity starts.
        val intent = Intent(requireContext(), FullVideoViewActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("url", url)
        intent.putExtra("hd_url", hd_url)
        intent.putExtra("videoName", videoName)
        intent.putExtra("urlLink", link)
        startActivity(intent)
        activity?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        hideTopBar()
    }

    /**
     * Downloads the URL into a new file in the cache directory, using fileName as the prefix and
     * no suffix. Any exception makes the method return null after printing it. This includes the
     * IllegalArgumentException that createTempFile throws for a prefix shorter than three
     * characters.
     */
    fun createTmpFileFromUri(
        context: Context,
        uri: String,
        fileName: String
    ): File? {
        return try {
            val stream = URL(uri).openStream()
            val file: File = File.createTempFile(fileName, "", context.cacheDir)
            FileUtils.copyInputStreamToFile(stream, file)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the whole of fromFile into toFile with one channel transfer. FileOutputStream opens
     * toFile without append, so any existing content is truncated first. An IOException is printed
     * and swallowed, while a null file makes a stream constructor throw NullPointerException,
     * which is not caught here.
     */
    fun copyFile(fromFile: File?, toFile: File?) {
        var fis: FileInputStream? = null
        var fos: FileOutputStream? = null
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            fis = FileInputStream(fromFile)
            fos = FileOutputStream(toFile)
            source = fis.channel
            destination = fos.channel
            source.transferTo(0, source.size(), destination)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing each stream also closes its channel, so the channel closes that follow
                // have no further effect.
                fis?.close()
                source?.close()
                fos?.close()
                destination?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Slides the root container down. The bar stays visible with every item on it hidden while the
     * player is open.
     */
    private fun hideTopBar() {
        (activity as DashboardActivity).slideDown((activity as DashboardActivity).bindingDashboard.rootContainer)
        (activity as DashboardActivity).bindingDashboard.topBar.let {
            it.topBar.visibility = View.VISIBLE
            it.backIv.visibility = View.GONE
            it.topbarHeadingTv.visibility = View.GONE
            it.topbarTv.visibility = View.GONE
            it.dailyRewardIv.visibility = View.GONE
            it.subscribedLottie.visibility = View.GONE
            it.gemsCount.visibility = View.GONE
            it.inAppIv.visibility = View.GONE
            it.purchaseGemsIv.visibility = View.GONE
            it.profileIv.visibility = View.GONE
        }
    }

    /**
     * servicesRestarts is called from onPause, onDestroyView and onDestroy, so it can run more
     * than once as the fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        servicesRestarts(requireContext())
    }

    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }

}
