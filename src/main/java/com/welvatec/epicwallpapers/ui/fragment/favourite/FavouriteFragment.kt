/*
 * Shows the signed-in user's favourite wallpapers in a two-column grid and fetches more pages from
 * the server as the user scrolls; with no stored token it shows a login prompt instead.
 * onViewCreated reads the token and colours, requests the first page and the profile, and
 * subscribes to two view-model flows. The favourites flow appends each page to favList and
 * rebuilds the adapter, and the profile flow fills the dashboard's top bar. currentPage, loading
 * and lastPage are shared by the scroll listener and the flow collector so that only one page
 * request is outstanding at a time. Taps reach onClick, which shows a ready interstitial ad to
 * non-purchasers before opening the full video screen.
 */
package com.welvatec.epicwallpapers.ui.fragment.favourite

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.FragmentFavouriteBinding
import com.welvatec.epicwallpapers.interfaces.ClickInterface
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.backGroundColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.is_purchased
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.textColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.themeColor
import com.welvatec.epicwallpapers.ui.adapter.FavWithOutAdsAdapter
import com.welvatec.epicwallpapers.ui.adapter.FavouriteAdapter
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewActivity
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.FileChannel

import org.apache.commons.io.FileUtils

/**
 * Hilt injects the two view models through the Hilt_FavouriteFragment base, and ClickInterface is
 * how the grid adapters report taps back to onClick.
 */
@AndroidEntryPoint(Fragment::class)
class FavouriteFragment : Hilt_FavouriteFragment(), ClickInterface {
    /**
     * Assigned in onCreateView and used by every later callback, so it may only be touched between
     * onCreateView and onDestroyView.
     */
    lateinit var binding: FragmentFavouriteBinding
    /**
     * Holds the login token and the removal flags that onResume reads; every key is wiped when the
     * profile request fails with 401 or 500.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Separate preferences file that holds only the theme colours read in getValFromSharedPref.
     */
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * viewModels() scopes both view models to this fragment, so their flows outlive a view
     * recreation but not the fragment itself.
     */
    private val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * An empty string means signed out; every server request in this class is skipped in that
     * case.
     */
    var authToken: String = ""

    /**
     * Null while no ad is ready; set by onAdLoaded and cleared again on a load failure or once an
     * ad has been shown, because an interstitial is shown only once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    var list: ArrayList<Int> = arrayListOf()
    /**
     * One-based number of the page last requested; the scroll listener raises it and the failure
     * branch lowers it back.
     */
    var currentPage: Int = 1
    private var isLoading = false
    /**
     * Accumulates the items of every page received; onViewCreated clears it so that a recreated
     * view starts again from page 1.
     */
    val favList: ArrayList<LiveFavWPResponse.Payload.Data> = arrayListOf()
    /**
     * True while another page may be requested. The scroll listener sets it to false when it sends
     * a request, and the collector sets it back to true on a non-empty page or on a failure.
     */
    var loading = true
    var pastVisiblesItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * Taken from each successful response. It stays 0 until the first page arrives, so canLoad
     * returns false before then (1 <= 0) and scrolling cannot request page 2 early.
     */
    var lastPage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFavouriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first because it sets authToken, which getDataFromServer and the scroll
        // listener read, and it already needs binding from onCreateView.
        getValFromSharedPref()
        // The completion listener is empty, and the ad load below does not wait for initialisation
        // to finish.
        MobileAds.initialize(requireContext()) {}
        setInterstitialAds()
        // Resets the paging state so that the first request below asks for page 1 into an empty
        // list.
        favList.clear()
        currentPage = 1
        loading = true
        getDataFromServer()
        subscribeObservers()
        backPress()

        val recyclerView = binding!!.recyclerView
        // This manager is later replaced by setRecyclerView and onResume, which is why the
        // listener looks the manager up again on every scroll.
        val manager = GridLayoutManager(requireContext(), 2)
        recyclerView.layoutManager = manager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reads whichever manager is attached now, not the one created above.
                val manager = recyclerView.layoutManager as GridLayoutManager

                // Fires when the last item is fully visible, the page is within lastPage and no
                // request is pending. With 20 items, the last visible position 19, currentPage 1
                // and lastPage 3, page 2 is requested and loading turns false.
                if ((manager.itemCount - 1) == manager.findLastCompletelyVisibleItemPosition() && canLoad() && loading) {
                    currentPage += 1
                    if (authToken != "") {
                        requestWallPaperViewModel.liveFavWallshowWT("Bearer $authToken", currentPage)
                    }
                    // Blocks further requests from repeated scroll events until the collector
                    // handles the response.
                    loading = false
                }
            }
        })

    }

    /**
     * Compares the current page with the server's last page; for example currentPage 2 and
     * lastPage 3 gives true, and currentPage 4 gives false.
     */
    internal fun canLoad(): Boolean {
        return currentPage <= lastPage
    }

    /**
     * Starts an asynchronous load; the callback fills in mInterstitialAd later, so a tap that
     * comes before it finishes sees null.
     */
    private fun setInterstitialAds() {
        val adRequest = AdRequest.Builder().build()

        // The ad unit id comes from a string resource.
        InterstitialAd.load(requireContext(),
            getString(R.string.interstitial_full_screen),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Reads the token and theme colours, applies the colours, and chooses between the login view
     * and the favourites content.
     */
    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences(
                "epic_wallpaper_pref_app_info",
                Context.MODE_PRIVATE
            )
        // The default of "" means a missing token reads as signed out.
        authToken = sharedPreferences.getString("token", "").toString()

        // Stored into the DashboardActivity companion fields, so other screens see the same
        // values.
        backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()

        // An empty value skips the tint. Color.parseColor throws on strings it cannot parse.
        // SRC_ATOP recolours the drawable but keeps its shape and transparency.
        if (backGroundColor != "") {
            binding.rootContainer.background.setColorFilter(Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP)
            binding.loginView.login.background.setColorFilter(Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP)
        }

        // textColor is not read from preferences here; it uses whatever value the companion
        // already holds.
        if (textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(textColor))
        }

        // The token alone decides which of the two views is visible.
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.rootContainer.visibility = View.VISIBLE
        } else {
            binding.loginView.root.visibility = View.VISIBLE
            binding.rootContainer.visibility = View.GONE

            // The login button hides the bottom bar first and then swaps the container for the
            // login fragment.
            binding.loginView.loginBtn.setOnClickListener {
                hideBottombar()
                replaceFragment(
                    "LOGIN_FRAGMENT",
                    R.id.container_view,
                    ""
                )
            }
        }

    }


    /**
     * Without a token nothing is requested, so the screen stays on the login view.
     */
    private fun getDataFromServer() {

        if (authToken != "") {
            requestWallPaperViewModel.liveFavWallshowWT("Bearer $authToken", currentPage)
            profileViewModel.gutUserProfile("Bearer $authToken")

            // apply() writes the value asynchronously, so the call does not block the UI thread.
            val editor = sharedPreferences.edit()
            editor.putString("from_view", "0")
            editor.apply()
        }
    }

    private fun subscribeObservers() {
        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view is destroyed, so binding is valid inside the block.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.liveFavWalShowFlow.collect { result ->
                when (result) {
                    is ResponsesResult.Loading -> {
                        binding!!.prog.visibility = View.VISIBLE
                    }

                    is ResponsesResult.Success -> {
                        println("fav response : $result")
                        // Only a metadata code of 200 is handled; any other code leaves the
                        // progress bar as it is.
                        if (result.value.metadata?.responseCode == 200) {
                            binding!!.prog.visibility = View.GONE
                            val payloadList = result.value.payload?.data
                            // Refreshed on every page; the !! throws if the payload or its
                            // lastPage is null.
                            lastPage = result.value.payload?.lastPage!!

                            Log.e("payloadSize", payloadList!!.size.toString())

                            // An empty page leaves loading false, so later scrolling makes no more
                            // requests.
                            if (payloadList!!.size > 0) {
                                for (list in payloadList) {
                                    favList.add(list)
                                }
                                loading = true

                            }
                            // The adapter is rebuilt over the whole accumulated list after every
                            // page.
                            if (favList.size > 0) {
                                binding!!.favLotti.visibility = View.GONE
                                binding!!.recyclerView.visibility = View.VISIBLE

                                // Purchasers get the ad-free adapter with uniform spans; everyone
                                // else gets FavouriteAdapter with its seven-item span pattern.
                                if (is_purchased) {
                                    setRecyclerViewWOAds(favList)
                                } else {
                                    setRecyclerView(favList)
                                }
                            } else {
                                binding!!.favLotti.visibility = View.VISIBLE
                                binding!!.recyclerView.visibility = View.GONE
                                binding!!.prog.visibility = View.GONE
                            }
                        }
                    }

                    is ResponsesResult.Failure -> {
                        // If the failed request came from scrolling (loading is false), the page
                        // number is rolled back so the next scroll retries it. For example, when
                        // page 3 fails currentPage returns to 2 and the next scroll asks for page
                        // 3 again.
                        binding!!.prog.visibility = View.GONE
                        if (!loading) {
                            currentPage -= 1
                            loading = true
                        }
                        if (result.errorCode == 500) {
                        } else if (result.isNetworkError) {
                        }

                    }
                }
            }
        }

        // Collected in parallel with the favourites flow; it only updates the dashboard's top bar.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect { result ->
                when (result) {
                    is ResponsesResult.Loading -> {

                    }

                    is ResponsesResult.Success -> {
                        println("Side_banner response : $result")
                        if (result.value.metadata?.responseCode == 200) {
                            // Also hides the shared progress bar, which the favourites flow may
                            // have shown.
                            binding.prog.visibility = View.GONE
                            val payload = result.value.payload
                            // Casting to DashboardActivity assumes this fragment is hosted there,
                            // and the cast throws otherwise.
                            payload?.let {
                                (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text =
                                    payload.gems.toString()
                            }


                            // The avatar is loaded only for a non-null, non-empty URL; otherwise
                            // the current image stays.
                            if (payload?.avatar?.originalUrl != null) {
                                if (payload?.avatar?.originalUrl != "") {
                                    Glide.with(requireActivity())
                                        .load(payload?.avatar?.originalUrl)
                                        .into((activity as DashboardActivity).bindingDashboard.topBar.profileIv)
                                }
                            }

                        }
                    }

                    is ResponsesResult.Failure -> {

                        // A 401 or a 500 clears every key in the preferences, including the token,
                        // and resets the avatar. The authToken field keeps its value until
                        // getValFromSharedPref runs again.
                        if (result.errorCode == 401) {
                            val editor = sharedPreferences.edit()
                            editor.clear()
                            editor.apply()
                            (activity as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                                resources.getDrawable(R.drawable.user_image))
                        } else if (result.errorCode == 500) {
                            val editor = sharedPreferences.edit()
                            editor.clear()
                            editor.apply()
                            (activity as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                                resources.getDrawable(R.drawable.user_image))
                        }

                    }
                }
            }
        }
    }

    /**
     * Slides the dashboard's root container down.
     */
    private fun hideBottombar() {
        (activity as DashboardActivity).slideDown((activity as DashboardActivity).bindingDashboard.rootContainer)
    }

    /**
     * Tied to viewLifecycleOwner, so the callback is removed with the view. It starts a fresh
     * DashboardActivity and then finishes the current activity together with the activities below
     * it in the task that share its affinity.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    startActivity(Intent(requireContext(), DashboardActivity::class.java))
                    activity!!.overridePendingTransition(
                        R.anim.sliding_in_left,
                        R.anim.sliding_out_right
                    )
                    activity!!.finishAffinity()
                }
            })
    }

    /**
     * Replaces the container with a HomeFragment whose arguments carry "fav" under "key".
     */
    private fun goback() {
        val selectedFragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("key", "fav")
        selectedFragment.setArguments(bundle)
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .replace(R.id.container_view, selectedFragment)
            .commit()

    }

    /**
     * Refreshes the profile, re-enables the dashboard buttons, restores the top bar, and then
     * rebuilds the grid from favList.
     */
    override fun onResume() {
        super.onResume()

        if (authToken != "") {
            profileViewModel.gutUserProfile("Bearer $authToken")
        }

        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = true
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = true
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = true

        // A default of true means no removal is pending; false means the id stored under fav_id
        // should be dropped from the list.
        val checkFavRemoved = sharedPreferences.getBoolean("isFavr", true)
        setTopBar()

        if (!checkFavRemoved) {
            val favRemovedId = sharedPreferences.getString("fav_id", "")
            if (favRemovedId != "") {
                // Action to be done on removing any fav
                if (favList.size > 0) {
                    // The loop range is fixed when the loop starts, so the break after removeAt is
                    // what stops it from indexing past the shortened list. Only the first matching
                    // id is removed.
                    for (i in 0 until favList.size) {

                        // The stored id is parsed to Int for each comparison; a value that is not
                        // numeric makes toInt throw.
                        if (favList[i].id == sharedPreferences.getString("fav_id", "-1")?.toInt()) {
                            favList.removeAt(i)
                            break
                        }
                    }
                }

                if (favList.size > 0) {
                    if (is_purchased) {
                        binding.favLotti.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        val manager =
                            GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
                        binding.recyclerView.layoutManager =
                            manager

                        val adapter = FavWithOutAdsAdapter(requireContext(), favList, this@FavouriteFragment)
                        binding.recyclerView.adapter = adapter

                    } else {
                        binding.favLotti.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        val manager =
                            GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
                        binding.recyclerView.layoutManager =
                            manager

                        val adapter = FavouriteAdapter(requireContext(), favList, this@FavouriteFragment)
                        binding.recyclerView.adapter = adapter
                        // Every seventh item spans both columns: positions 6, 13 and 20 give pos
                        // values of 7, 14 and 21.
                        manager.spanSizeLookup = object : SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                val pos: Int = position + 1
                                return if (pos % 7 == 0) {
                                    2
                                } else 1
                            }
                        }
                    }

                } else {
                    // With nothing left after the removal, the placeholder animation replaces the
                    // grid.
                    binding.recyclerView.visibility = View.GONE
                    binding.favLotti.visibility = View.VISIBLE
                }

            } else {

                // With no id stored, the grid is rebuilt as it is, and it stays visible even when
                // favList is empty.
                if (is_purchased) {
                    binding.favLotti.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    val manager =
                        GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.layoutManager =
                        manager

                    val adapter = FavWithOutAdsAdapter(requireContext(), favList, this@FavouriteFragment)
                    binding.recyclerView.adapter = adapter

                } else {
                    binding.favLotti.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    val manager =
                        GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
                    binding.recyclerView.layoutManager =
                        manager

                    val adapter = FavouriteAdapter(requireContext(), favList, this@FavouriteFragment)
                    binding.recyclerView.adapter = adapter
                    manager.spanSizeLookup = object : SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val pos: Int = position + 1
                            return if (pos % 7 == 0) {
                                2
                            } else 1
                        }
                    }
                }
            }

        } else {

            // No removal is pending, so the same rebuild happens on the unchanged list.
            if (is_purchased) {
                binding.favLotti.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                val manager =
                    GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
                binding.recyclerView.layoutManager =
                    manager

                val adapter = FavWithOutAdsAdapter(requireContext(), favList, this@FavouriteFragment)
                binding.recyclerView.adapter = adapter

            } else {
                binding.favLotti.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                val manager =
                    GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
                binding.recyclerView.layoutManager =
                    manager

                val adapter = FavouriteAdapter(requireContext(), favList, this@FavouriteFragment)
                binding.recyclerView.adapter = adapter
                manager.spanSizeLookup = object : SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val pos: Int = position + 1
                        return if (pos % 7 == 0) {
                            2
                        } else 1
                    }
                }
            }

        }


    }

    /**
     * Sets up the dashboard's top bar for this screen. It gets a black background, the back,
     * heading, logout and dual buttons are hidden, and the gems and profile items are shown.
     * INVISIBLE keeps the subscribed animation's space, while GONE frees the space.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).slideUp((activity as DashboardActivity).bindingDashboard.rootContainer)
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setVisibility(View.GONE)
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.iconBack.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.text = "EPIC"
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        // Purchasers see the subscribed animation; everyone else sees the in-app purchase icon.
        if (is_purchased) {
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
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.VISIBLE
        (activity as DashboardActivity).animationOnButton(false)
    }

    /**
     * Builds a new manager and adapter on every call instead of updating the existing adapter.
     */
    internal fun setRecyclerView(payloadList: ArrayList<LiveFavWPResponse.Payload.Data>) {
        val manager = GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager

        val adapter = FavouriteAdapter(requireContext(), payloadList, this@FavouriteFragment)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        // Set before the next layout pass, which is when GridLayoutManager reads spans. Position 6
        // gives pos 7, and 7 % 7 == 0, so it returns 2 and fills the whole row; position 5 gives
        // pos 6 and returns 1.
        manager.spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val pos: Int = position + 1
                return if (pos % 7 == 0) {
                    2
                } else 1
            }
        }
    }

    /**
     * The ad-free adapter uses the manager's default lookup, so every item takes exactly one of
     * the two columns.
     */
    internal fun setRecyclerViewWOAds(payloadList: ArrayList<LiveFavWPResponse.Payload.Data>) {
        val manager = GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = manager

        val adapter = FavWithOutAdsAdapter(requireContext(), payloadList, this@FavouriteFragment)
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    /**
     * Purchasers go straight to the video. For everyone else a ready ad is shown first, and
     * navigation waits for the ad's dismiss or show-failure callback.
     */
    override fun onClick(
        id: Int,
        pos: Int,
        url: String,
        hd_url: String,
        videoName: String,
        link: String
    ) {
        if (is_purchased) {

            moveIntent(id, pos, url, hd_url, videoName, link)

        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(requireActivity())
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            Log.d(TAG, "Ad was clicked.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d(TAG, "Ad dismissed fullscreen content.")
                            // The shown ad cannot be reused, so the reference is cleared, the
                            // video opens, and a new ad starts loading for the next tap.
                            mInterstitialAd = null
                            moveIntent(id, pos, url, hd_url, videoName, link)
                            setInterstitialAds()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e(TAG, "Ad failed to show fullscreen content.")
                            // When the ad fails to show, the reference is cleared, the video
                            // screen opens and a replacement is loaded.
                            mInterstitialAd = null
                            moveIntent(id, pos, url, hd_url, videoName, link)
                            setInterstitialAds()
                        }

                        override fun onAdImpression() {
                            Log.d(TAG, "Ad recorded an impression.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.d(TAG, "Ad showed fullscreen content.")
                        }
                    }
            } else {

                // No ad is ready, so the video opens immediately and a load starts for the next
                // tap.
                moveIntent(id, pos, url, hd_url, videoName, link)
                setInterstitialAds()
            }
        }
    }

    /**
     * Passes id, url, hd_url, videoName and urlLink as extras; the position argument is not put
     * into the intent.
     */
    private fun moveIntent(
        id: Int,
        position: Int,
        url: String,
        hd_url: String,
        videoName: String,
        link: String
    ) {
        val videoViewIntent = Intent(requireContext(), FullVideoViewActivity::class.java)
        videoViewIntent.putExtra("id", id)
        videoViewIntent.putExtra("url", url)
        videoViewIntent.putExtra("hd_url", hd_url)
        videoViewIntent.putExtra("videoName", videoName)
        videoViewIntent.putExtra("urlLink", link)

        // The top bar is hidden after the launch, and setTopBar restores it in onResume when the
        // user comes back.
        startActivity(videoViewIntent)
        activity?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        hideTopBar()
    }

    /**
     * Copies the content at a URL into a new file in the cache directory. commons-io closes the
     * input stream after copying. Any exception, including a prefix shorter than three characters
     * for createTempFile, is printed and returns null.
     */
    fun createTmpFileFromUri(context: Context, uri: String, fileName: String): File? {
        return try {
            val stream = URL(uri).openStream()
            val file = File.createTempFile(fileName, "", context.cacheDir)
            // copy the stream into the temp file with org.apache.commons.io
            FileUtils.copyInputStreamToFile(stream, file)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    /**
     * Copies a whole file through NIO channels and prints and swallows any IOException. A null
     * File makes the FileInputStream constructor throw a NullPointerException, which is not caught
     * here.
     */
    fun copyFile(fromFile: File?, toFile: File?) {
        var inStream: FileInputStream? = null
        var outStream: FileOutputStream? = null
        var fromChannel: FileChannel? = null
        var toChannel: FileChannel? = null
        try {
            inStream = FileInputStream(fromFile)
            outStream = FileOutputStream(toFile)
            fromChannel = inStream.channel
            toChannel = outStream.channel
            fromChannel.transferTo(0, fromChannel.size(), toChannel)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closes whichever streams and channels were opened; closing a stream also closes the
            // channel taken from it.
            try {
                if (inStream != null) {
                    inStream.close()
                }
                if (fromChannel != null) {
                    fromChannel.close()
                }
                if (outStream != null) {
                    outStream.close()
                }
                if (toChannel != null) {
                    toChannel.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Slides the dashboard's root container down and hides every top-bar item while leaving the
     * bar itself visible.
     */
    private fun hideTopBar() {
        (activity as DashboardActivity).slideDown((activity as DashboardActivity).bindingDashboard.rootContainer)
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
    }

    /**
     * servicesRestarts is also called in onPause and onDestroyView, so tearing down this fragment
     * calls it three times.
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
