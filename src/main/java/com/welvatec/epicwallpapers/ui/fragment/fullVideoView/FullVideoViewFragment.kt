/*
 * Shows one live wallpaper video full screen and lets the user like it, favourite it, add it to a
 * playlist, open the dual wallpaper screen, or set it as the wallpaper after a rewarded ad.
 * onViewCreated reads the arguments and preferences, starts a background download, loads an ad,
 * requests the wallpaper's details from RequestWallPaperViewModel and attaches collectors for its
 * four result flows. onResume starts playback from the path stored under videoUrii, and onStop,
 * onDestroy and the back handlers stop it and release the MediaPlayer. getSharedPrefValue must run
 * before anything else, because it assigns the lateinit sharedPreferences along with authToken and
 * uid. The state here is shared with the epic_wallpaper_pref file, the colour fields on
 * DashboardActivity and the internal fields that classes given this fragment can read and update.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.content.Context
import android.content.ContentUris
import android.database.Cursor
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.FragmentFullVideoViewBinding
import com.welvatec.epicwallpapers.di.EpicWallpapers
import com.welvatec.epicwallpapers.services.Android12LiveWallpaperService
import com.welvatec.epicwallpapers.services.MyOwnWallpaperService
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.fragment.dualWallpaper.DualWallpaperSetFragment
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper.PlaylistWallpaperFragment
import com.welvatec.epicwallpapers.utils.replaceFragment

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.FileChannel

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.io.FileUtils

/**
 * Every lifecycle method casts activity to DashboardActivity to reach its top bar and buttons, so
 * this fragment only works inside that activity; in any other host the cast throws.
 */
@AndroidEntryPoint(Fragment::class)
class FullVideoViewFragment : Hilt_FullVideoViewFragment() {
    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException. It is internal rather than private, so other classes
     * in the module can reach it.
     */
    internal lateinit var binding: FragmentFullVideoViewBinding
    private val requestWallPaperViewModel by viewModels<RequestWallPaperViewModel>()
    /**
     * Assigned only by getSharedPrefValue, so onViewCreated must call that before it opens an
     * editor on this field.
     */
    internal lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * Local like and favourite state that the click handlers flip before the server answers. Being
     * internal, these fields can also be set by classes that receive this fragment.
     */
    internal var isFavourite: Boolean = false
    private var authToken: String = ""
    /**
     * Read from the "id" argument, with 0 when the argument is absent. It is sent with every
     * detail, like and favourite request.
     */
    private var uid: Int = 0
    internal var likeCount: Int = 0
    internal var isLike: Boolean = false
    /**
     * First assigned from downloadVideo, then replaced in onResume by the value stored under
     * videoUrii.
     */
    private var vUri: String = ""
    /**
     * Read from the "url" argument, with "" as the default. It is passed as "videoUri" to the
     * playlist and dual wallpaper screens.
     */
    internal var url: String = ""
    /**
     * Captured in the prepared listener. onStop, onDestroy and the back handler release it and set
     * it to null, so each player is released at most once.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mInterstitialAd : InterstitialAd? = null
    private var isRewarded: Boolean = false
    /**
     * Stays null until a load succeeds, and is set back to null after a failed load; the watch-ad
     * handler branches on it.
     */
    internal var rewardedAds: RewardedAd? = null
    private var adLoadCallback: RewardedAdLoadCallback? = null
    private var incentivizedInterstitial: AppLovinIncentivizedInterstitial? = null

    private lateinit var proxy: HttpProxyCacheServer

    private fun initViewCache(){
        proxy = EpicWallpapers.getProxy(requireContext())
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentFullVideoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        // Must come first, because it fills sharedPreferences, authToken, uid and url, which the
        // editor below, getDataFromServer and all the click handlers read.
        getSharedPrefValue()
        vUri = downloadVideo()
        setTopBar()
        // Setup the Mobile Ads SDK for admob
        MobileAds.initialize(requireContext()) { initializationStatus: InitializationStatus ->
        }
        setRewardedAds()

        // Before any response arrives, isFavr is written as true and id as the current uid; the
        // favourite handler later overwrites isFavr.
        val ed: SharedPreferences.Editor = sharedPreferences.edit()
        ed.putBoolean("isFavr", true)
        ed.putInt("id", uid)
        ed.apply()

        // An empty token routes the request to the anonymous endpoint, and the collectors attached
        // next handle whichever flow answers.
        getDataFromServer()
        subscribeObservers()
        btnClick()
        backPress()
        // With no token, the login view replaces the main layout, and its button opens
        // LOGIN_FRAGMENT. Otherwise the like toggles locally: for example, with likeCount 5 and
        // isLike false, a tap gives 6, the red icon and a one-second animation.
        binding.likeButtonLayout.setOnClickListener {
            if(authToken==""){
                binding.loginView.root.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
                (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
                binding.loginView.loginBtn.setOnClickListener {
                    replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                }
            }else{
                binding.loginView.root.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
                if (isLike) {
                    isLike = false
                    likeCount -= 1
                    binding.likeButton.setImageResource(R.drawable.ic_outline_thumb_up_24)
                } else {
                    isLike = true
                    likeCount += 1
                    binding.likeAnimButton.visibility=View.VISIBLE
                    binding.likeAnimButton.playAnimation()
                    // A Handler built without a Looper uses the current thread's looper, which is
                    // the main one here, so the animation is hidden on the UI thread after 1000
                    // ms.
                    Handler().postDelayed({
                        binding.likeAnimButton.visibility=View.GONE
                        binding.likeAnimButton.cancelAnimation()
                    }, 1000)
                    binding.likeButton.setImageResource(R.drawable.ic_round_thumb_up_24_red)
                }
                binding.likesCountTv.text = likeCount.toString()
                // The count and icon are already updated at this point. The request carries
                // "Bearer " plus the token and uid, and the like flow's collector handles the
                // reply.
                requestWallPaperViewModel.likeLiveWallWId("Bearer " + authToken, uid)
            }

        }

        // Uses the same login gate as the like button. A tap then flips isFavourite and saves the
        // new value under isFavr, with uid as text under fav_id: for example, true becomes false
        // with the outline icon, and fav_id "42" is saved for uid 42.
        binding.favouriteButtonLayout.setOnClickListener {
            if(authToken==""){
                binding.loginView.root.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
                (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
                binding.loginView.loginBtn.setOnClickListener {
                    replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                }
            }else{
                binding.loginView.root.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                if (isFavourite) {
                    isFavourite = false
                    binding.favouriteButton.setImageResource(R.drawable.ic_outline_favorite_border_24)
                    editor.putBoolean("isFavr", isFavourite)
                    editor.putString("fav_id", uid.toString())
                    editor.apply()
                } else {
                    isFavourite = true
                    binding.favouriteAnimButton.visibility = View.VISIBLE
                    Handler().postDelayed({
                        binding.favouriteAnimButton.visibility=View.GONE
                    }, 1000)
                    binding.favouriteButton.setImageResource(R.drawable.icons8_heart_filled_96)
                    editor.putBoolean("isFavr", isFavourite)
                    editor.putString("fav_id", uid.toString())
                    editor.apply()
                }

                // Sent after the preference write in both branches, so the stored flag reflects
                // the tap whatever the server returns.
                requestWallPaperViewModel.favLiveWallWId("Bearer " + authToken, uid)
            }
        }
    }

    // Downloads the video in the background and hands the file to the main thread
    @OptIn(DelicateCoroutinesApi::class)
    private fun downloadVideo(): String {
        var s = ""
        // GlobalScope is not tied to the fragment lifecycle, so the download keeps running after
        // the fragment is gone. The function returns s as it stood before the coroutine ran. The
        // downloaded file reaches the fragment only through copyAndPlayVideo on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Calling async and then await straight away runs fetchTmpVideoFile in sequence inside
            // this IO coroutine.
            val f = async { fetchTmpVideoFile(this@FullVideoViewFragment) }.await()
            withContext(Dispatchers.Main){
                copyAndPlayVideo(f, s, this@FullVideoViewFragment)
            }
        }
        return s
    }

    /**
     * Runs after onViewCreated and again whenever the screen returns. onStop has released the
     * player by then, so playback is restarted here, with the progress bar shown until the
     * prepared listener hides it.
     */
    override fun onResume() {
        super.onResume()
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        // Re-reading the preferences lets a token saved on another screen, such as after login,
        // take effect when the user comes back.
        getSharedPrefValue()
        // setOnClickListener replaces any earlier listener, so calling btnClick again does not
        // stack handlers.
        btnClick()
        vUri = sharedPreferences.getString("videoUrii", "").toString()
        binding.prog.visibility = View.VISIBLE
        playVideo(vUri, context?.filesDir.toString() + "/file.mp4")
    }

    /**
     * Makes one load request each time the view is created. The ad unit id comes from string
     * resources.
     */
    private fun setRewardedAds() {
        // Setup the ad request for rewarded ads using admob
        var adRequest = AdRequest.Builder().build()
        RewardedAd.load(requireContext(),
            resources.getString(R.string.rewarded_ads_unit_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                // Setting the field to null sends later taps on watchAdTv down the path that sets
                // the wallpaper without an ad.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAds = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("ContentValues", "Ad was loaded.")
                    rewardedAds = rewardedAd
                }
            })
    }

    /**
     * Wires the playlist and watch-ad buttons, and is called from both onViewCreated and onResume.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun btnClick() {
        // Set click listeners for various buttons
        binding.playlistBtn.setOnClickListener {
            if(authToken==""){
                (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
                binding.loginView.root.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
                binding.loginView.loginBtn.setOnClickListener {
                    replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                }
            }else{
                binding.loginView.root.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
                // The new screen receives url under "videoUri". addToBackStack(null) makes the
                // back button return here.
                var fragment = PlaylistWallpaperFragment()
                var bundle = Bundle()
                bundle.putString("videoUri", url)
                fragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container_view, fragment).addToBackStack(null).commit()
            }
        }

        binding.watchAdTv.setOnClickListener {
            // Show the rewarded ad, or set the wallpaper directly when none is loaded
            if (rewardedAds != null) {
                // With an ad loaded, only the callback is attached in this branch; the ad itself
                // is shown by the show call further down.
                rewardedAds?.fullScreenContentCallback = FullScreenAdCallback(this)
            } else {
                // The preference and the context are read on the main thread before the coroutine
                // starts, because requireContext throws once the fragment is detached and the IO
                // task can outlive it.
                val pref: SharedPreferences =
                    requireContext().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
                val v12Compatibility = pref.getBoolean("V_12_COMPATIBILITY", false)
                val ctx = requireContext()
                // The wallpaper is set once the background task has copied the video.
                GlobalScope.launch(Dispatchers.IO) {
                    copyVideoFromUri(this@FullVideoViewFragment)
                    withContext(Dispatchers.Main) {
                        // V_12_COMPATIBILITY defaults to false. When it is set,
                        // Android12LiveWallpaperService applies the wallpaper; otherwise
                        // MyOwnWallpaperService does.
                        if (v12Compatibility) {
                            Android12LiveWallpaperService.setToWallPaper(ctx)
                        } else {
                            MyOwnWallpaperService.setToWallPaper(ctx)

                        }
                    }
                }

            }
            // The safe call makes this a no-op when no ad is loaded, which is the branch already
            // handled above.
            rewardedAds?.show(requireActivity()) { rewardItem: RewardItem ->
                fun onUserEarnedReward(item: RewardItem) {
                    item.amount
                    item.type
                }
            }

        }

    }


    /**
     * Opens uri as a URL and copies the whole response into a new temp file in cacheDir, with
     * fileName as the prefix and an empty suffix. Any exception is printed and yields null: a
     * malformed URL, a network error, or a prefix shorter than the three characters
     * File.createTempFile requires.
     */
    fun createTmpFileFromUri(context: Context, uri: String, fileName: String): File? {
        return try {
            val stream = URL(uri).openStream()
            val tempFile = File.createTempFile(fileName, "", context.cacheDir)
            FileUtils.copyInputStreamToFile(stream, tempFile)
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    // A private function that gets the shared preference value from the fragment.
    private fun getSharedPrefValue() {
        // Arguments are optional. Without them, uid and url keep their current values, which are 0
        // and "" on the first run.
        val bundle = this.arguments
        if (bundle != null) {
            // Get the id and url values from the bundle.
            uid = bundle.getInt("id", 0)
            url = bundle.getString("url","")
            Log.d("uid",uid.toString())
        }

        // Get a reference to the shared preference file.
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )

        // Get a reference to the application info shared preference file.
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info",
            Context.MODE_PRIVATE
        )

        // Set the "from_view" preference to "1".
        val ed: SharedPreferences.Editor = sharedPreferences.edit()
        // Written on every call, which happens in both onViewCreated and onResume.
        ed.putString("from_view", "1")
        ed.apply()

        // Get the "token" preference value.
        authToken = sharedPreferences.getString("token", "").toString()

        // Get the "backGroundColor" preference value.
        DashboardActivity.backGroundColor =
            appInfo_sharedPreferences.getString("backGroundColor", "").toString()

        // Get the "themeColor" preference value.
        DashboardActivity.themeColor =
            appInfo_sharedPreferences.getString("themeColor", "").toString()

        // Get the "text_color" preference value.
        DashboardActivity.textColor =
            appInfo_sharedPreferences.getString("text_color", "").toString()

        // If the "text_color" preference value is not empty, set the text color of the "playlistBtn" and "favouriteTv" views.
        if (DashboardActivity.textColor != "") {
            binding.playlistBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.favouriteTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }

        // If the "backGroundColor" preference value is not empty, set the background color of the "login" view.
        if (DashboardActivity.backGroundColor != "") {
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // If the "themeColor" preference value is not empty, set the text color of the "loginBtn" view.
        if (DashboardActivity.themeColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.themeColor))
        }
    }


    /**
     * A non-empty token selects the authorised endpoint with the Bearer prefix; otherwise the
     * single-wallpaper endpoint is called with uid alone.
     */
    private fun getDataFromServer() {
        // Check if the authToken is not empty
        if (!authToken.equals("")) {
            // Get live wall data for the given id and authToken
            requestWallPaperViewModel.showLiveWallWId(
                "Bearer " + authToken,
                uid
            )
        } else {
            // Get live wall data for the given id
            requestWallPaperViewModel.liveSingleWPShow(uid)

        }
    }

    /**
     * Each flow gets its own coroutine in the fragment's lifecycleScope. launchWhenStarted
     * suspends the coroutine while the lifecycle is below STARTED, and the scope cancels it when
     * the fragment is destroyed.
     */
    private fun subscribeObservers() {

        // Launch a coroutine on the main thread
        lifecycleScope.launchWhenStarted {
            // Subscribe to the liveWalShowWIdFlow from the requestWallPaperViewModel
            requestWallPaperViewModel.liveWalShowWIdFlow.collect(WallpaperResponseCollector(this@FullVideoViewFragment))
        }

        // Launch a coroutine on the main thread
        lifecycleScope.launchWhenStarted {
            // Subscribe to the liveSingleWPShowFlow from the requestWallPaperViewModel
            requestWallPaperViewModel.liveSingleWPShowFlow.collect(SingleWallpaperResponseCollector(this@FullVideoViewFragment))
        }

        // Launch a coroutine on the main thread
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.likeLiveWallWIdFlow.collect(ToggleFavoriteResponseCollector(this@FullVideoViewFragment))
        }

        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.favLiveWallWIdFlow.collect(ToggleFavoriteSharedPrefsCollector(this@FullVideoViewFragment))
        }
    }

    internal fun playVideo(videoPath: String, destinationPath: String) {
        // Returning true marks the error as handled, so VideoView does not show its own error
        // dialog.
        binding.videoView.setOnErrorListener { mp, what, extra ->
            Log.d("video", "setOnErrorListener ")
            true
        }

        binding.videoView.setVideoPath(videoPath)
        binding.videoView.bufferPercentage
        binding.videoView.duration
        binding.videoView.currentPosition
        binding.videoView.setOnInfoListener { mp, what, extra ->
            false
        }
        // When the player is prepared, it is muted on both channels, set to loop and started, and
        // the progress bar is hidden. The player stored here is the one the stop and back paths
        // release.
        binding.videoView.setOnPreparedListener { mp ->
            mediaPlayer = mp
            mp.setVolume(0F, 0F)
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.start()
            binding.prog.visibility = View.GONE
        }
    }

    /**
     * Changes the activity's shared top bar: it turns it black and shows the back icon and the
     * "Dual Wallpapers" button, whose listeners hold a reference to this fragment.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        (activity as DashboardActivity).bindingDashboard.topBar.iconBack.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.setText("Dual Wallpapers")
        (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.setOnClickListener {
            // Uses the same login gate as the like button. With a token, DualWallpaperSetFragment
            // opens on the back stack with url under "videoUri".
            if(authToken==""){
                (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
                binding.loginView.root.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
                binding.loginView.loginBtn.setOnClickListener {
                    replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                }
            }else{
                binding.loginView.root.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
                var fragment = DualWallpaperSetFragment()
                var bundle = Bundle()
                bundle.putString("videoUri", url)
                fragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container_view, fragment).addToBackStack(null).commit()
            }
        }

        (activity as DashboardActivity).bindingDashboard.topBar.iconBack.setOnClickListener {
            // Stops playback and pops the back stack. Releasing the player is left to onStop,
            // which runs as the fragment leaves.
            binding.videoView.stopPlayback()
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun backPress() {
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and does not catch back presses on later screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.videoView.stopPlayback()
                    if (mediaPlayer != null) {
                        mediaPlayer?.release()
                        mediaPlayer = null
                    }
                    activity?.supportFragmentManager?.popBackStack()
                }

            })
    }

    /**
     * Releasing the player here is why onResume restarts playback from scratch.
     */
    override fun onStop() {
        super.onStop()
        binding.videoView.stopPlayback()
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * The null check turns this into a no-op when onStop has already released the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.stopPlayback()
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Swaps in a new HomeFragment with slide animations. It does not add to the back stack, so
     * back does not return to this screen.
     */
    private fun goback() {
        var fragment = HomeFragment()
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.sliding_in_left, R.anim.sliding_out_right)
            .replace(R.id.container_view, fragment).commit()
    }
    /**
     * Copies the whole file with one FileChannel.transferTo call, from position 0 up to the source
     * size. An IOException is printed and not rethrown, so callers cannot tell whether the copy
     * succeeded.
     */
    fun copyFile(fromFile: File, toFile: File) {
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
     * Turns a Uri into a filesystem path by checking which document provider owns it, falling back
     * to a direct _data query for content Uris or the raw path for file Uris. It returns null for
     * other cases.
     */
    fun getPath(
        context: Context,
        uri: Uri
    ): String? {
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // For example, the id "primary:DCIM/clip.mp4" splits into "primary" and
                // "DCIM/clip.mp4", giving the external storage directory plus "/DCIM/clip.mp4".
                // Ids for other volumes fall through to null.
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory()
                        .toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                // The document id must be numeric, because toLong throws NumberFormatException on
                // anything else.
                val id = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLong()
                )
                return getDataColumn(
                    context, contentUri, null,
                    null
                )
            } else if (isMediaDocument(uri)) {
                // For example, "video:42" selects the video collection with the selection "_id=?"
                // and the argument "42". A type other than image, video or audio leaves contentUri
                // null, which getDataColumn's !! turns into an exception.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return getDataColumn(
                    context, contentUri, selection, selectionArgs
                )
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Queries only the _data column and returns its value from the first row. It returns null when
     * the query gives no cursor or no rows.
     */
    fun getDataColumn(
        context: Context, uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(
            column
        )
        try {
            cursor =
                context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's result has no _data column.
                val column_index: Int = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } finally {
            // The finally block closes the cursor on both the early return and the null path.
            cursor?.close()
        }
        return null
    }


    // Checks which document provider owns the Uri
    fun isExternalStorageDocument(uri: Uri): Boolean {
        // A Uri without an authority compares unequal here, so it yields false rather than
        // throwing.
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

}
