/*
 * Shows two bundled video clips in ExoPlayer views, colours the screen from stored strings and
 * sets the host dashboard's top bar to show just a back icon. onViewCreated sets things up in a
 * fixed order: it disables three dashboard icons, reads preferences and applies colours, sets the
 * top bar, builds each player, then registers the back handler. Both players share one lifecycle.
 * They are paused on pause, state save and stop, and released in onDestroyView. The colour strings
 * are written into static fields on DashboardActivity, so any code reading those fields sees what
 * this screen loaded.
 */
package com.welvatec.epicwallpapers.ui.fragment.freez

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.FragmentFreezingIssueBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.goBack

class FreezingIssueFragment : Fragment() {

    /**
     * Built in onViewCreated: the first plays R.raw.samsung in exoPlayerSamsung, the second plays
     * R.raw.xiaomi in exoPlayerXiaomi.
     */
    private lateinit var simpleExoPlayer1: SimpleExoPlayer
    private lateinit var simpleExoPlayer2: SimpleExoPlayer

    /**
     * The first file holds the token; the second holds the appearance colours read in
     * getValFromSharedPref.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences

    private lateinit var binding: FragmentFreezingIssueBinding

    /**
     * Filled from the "token" key, and an empty string when the key is absent.
     */
    var authToken =""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFreezingIssueBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false

        // Must run after onCreateView, since it writes colours into heading views reached through
        // binding.
        getValFromSharedPref()

        setTopBar()

        try {
            // Each player has its own try block, so an exception while setting up one clip still
            // lets the other be built; the exception is discarded.
            simpleExoPlayer1 =
                ExoPlayerFactory.newSimpleInstance(requireContext(), DefaultTrackSelector())
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), "yourApplicationName")
            )

            // With playWhenReady false, prepare loads the clip but playback starts only once
            // playWhenReady becomes true.
            simpleExoPlayer1.playWhenReady = false
            // buildRawResourceUri makes a URI for the bundled raw file, which the extractor source
            // reads through the data source factory.
            val mediaSource: MediaSource =
                ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(
                    RawResourceDataSource.buildRawResourceUri(
                        R.raw.samsung
                    )
                )
            simpleExoPlayer1.prepare(mediaSource)
            binding.exoPlayerSamsung.player = simpleExoPlayer1
            // Keeps the display awake while this player view is on screen.
            binding.exoPlayerSamsung.keepScreenOn = true

        } catch (e: Exception) {

        }



        try {
            simpleExoPlayer2 =
                ExoPlayerFactory.newSimpleInstance(requireContext(), DefaultTrackSelector())
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                requireContext(),
                Util.getUserAgent(requireContext(), "yourApplicationName")
            )

            simpleExoPlayer2.playWhenReady = false
            val mediaSource: MediaSource =
                ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(
                    RawResourceDataSource.buildRawResourceUri(
                        R.raw.xiaomi
                    )
                )
            simpleExoPlayer2.prepare(mediaSource)
            binding.exoPlayerXiaomi.player = simpleExoPlayer2
            binding.exoPlayerXiaomi.keepScreenOn = true

        } catch (e: Exception) {
        }

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again for a new view.
        backPress()

    }

    /**
     * Both files are opened with MODE_PRIVATE; a missing key yields the default empty string,
     * which later checks treat as "nothing stored".
     */
    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )

        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info",
            Context.MODE_PRIVATE
        )

        authToken = sharedPreferences.getString("token", "").toString()
        DashboardActivity.backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()

        DashboardActivity.textColor = appInfo_sharedPreferences.getString("text_color", "").toString()
        // An empty string leaves the headings with their layout colours. Color.parseColor accepts
        // forms such as "#FF0000" and throws IllegalArgumentException on anything else, and that
        // exception leaves onViewCreated.
        if (DashboardActivity.textColor != "") {
            // The same stored colour is parsed again and applied to each of the seven headings in
            // turn.
            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading1.setTextColor(
                    it
                )
            }

            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading2.setTextColor(
                    it
                )
            }

            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading3.setTextColor(
                    it
                )
            }

            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading4.setTextColor(
                    it
                )
            }

            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading5.setTextColor(
                    it
                )
            }

            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading6.setTextColor(
                    it
                )
            }

            DashboardActivity.textColor?.let { Color.parseColor(it) }?.let {
                binding.heading7.setTextColor(
                    it
                )
            }
        }

        if (DashboardActivity.backGroundColor != ""){
            // SRC_ATOP paints the colour over the existing background drawable only where that
            // drawable is drawn, so its shape and transparency are kept.
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )

        }

        if (DashboardActivity.themeColor != ""){

        }

    }

    override fun onStop() {
        super.onStop()
        // The players are paused at pause, save-state and stop, so that they play again after a
        // resume, and released with the view, as onViewCreated builds them.
        pausePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here matches building in onViewCreated, so each new view gets fresh players.
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pausePlayer()
    }

    /**
     * Only clears playWhenReady, keeping the loaded clip and its position so playback can continue
     * later.
     */
    private fun pausePlayer() {
        simpleExoPlayer1.playWhenReady = false
        simpleExoPlayer2.playWhenReady = false
    }

    /**
     * Stop and then release free the players' resources; after this they cannot be used again
     * until onViewCreated builds new ones.
     */
    private fun releasePlayer() {
        if (simpleExoPlayer1 != null) {
            simpleExoPlayer1.stop()
            simpleExoPlayer1.playWhenReady = false
            simpleExoPlayer1.playWhenReady
            simpleExoPlayer1.release()
        }
        if (simpleExoPlayer2 != null) {
            simpleExoPlayer2.stop()
            simpleExoPlayer2.playWhenReady = false
            simpleExoPlayer2.playWhenReady
            simpleExoPlayer2.release()
        }
    }

    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Discards any back stack saved under the name "HOME_FRAGMENT" before handing
                    // navigation to goBack.
                    activity!!.supportFragmentManager.clearBackStack("HOME_FRAGMENT")
                    goBack(this@FreezingIssueFragment)
                }
            }
        )
    }

    /**
     * Hides every item in the dashboard top bar except the bar itself and the back icon, which
     * gets a black background.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.apply {
            topBar.visibility = View.VISIBLE
            topbarTv.visibility = View.GONE
            inAppIv.visibility = View.GONE
            purchaseGemsIv.visibility = View.GONE
            gemsCount.visibility = View.GONE
            profileIv.visibility = View.GONE
            logout.visibility = View.GONE
            backIv.visibility = View.VISIBLE
        }

        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(
            Color.BLACK
        )

        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            // Unlike the system back handler, this path calls goBack without clearing the
            // "HOME_FRAGMENT" back stack.
            goBack(this)
        }
    }

}
