/*
 * Plays a wallpaper video on a muted loop and drives the account actions around it through
 * RequestWallPaperViewModel. onCreate reads the extras and preferences first, starts the
 * background download that feeds playVideo, begins loading a rewarded ad, asks the server for the
 * wallpaper's details, then subscribes one collector per view-model flow before wiring the
 * buttons. Server answers reach the screen only through those collectors, which are handed this
 * activity, while the buttons change likes and favourites on screen at once and only then call the
 * view model. File work runs on Dispatchers.IO in GlobalScope and returns to the main thread to
 * save, copy or play. Actions that need an account test authToken, which onResume reads again so
 * that a login made elsewhere counts on return.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.ActivityFullVideoViewBinding
import com.welvatec.epicwallpapers.databinding.HdDialogLayoutBinding
import com.welvatec.epicwallpapers.services.Android12LiveWallpaperService
import com.welvatec.epicwallpapers.services.MyOwnWallpaperService
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.SupportActivity
import com.welvatec.epicwallpapers.ui.activity.YoutubePlayerActivity
import com.welvatec.epicwallpapers.ui.fragment.dualWallpaper.DualWallpaperSetFragment
import com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper.PlaylistWallpaperFragment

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
 * The preview screen that Home, Search and Favourites start, with the extras "id", "url",
 * "hd_url", "videoName", "urlLink" and "first". It plays the wallpaper, and offers like,
 * favourite, the YouTube link, the HD unlock, playlist, dual wallpaper and "set wallpaper" after a
 * rewarded ad. The twin of FullVideoViewFragment.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FullVideoViewActivity : Hilt_FullVideoViewActivity() {
    internal lateinit var binding: ActivityFullVideoViewBinding
    private val requestWallPaperViewModel by viewModels<RequestWallPaperViewModel>()
    internal lateinit var sharedPreferences: SharedPreferences
    /**
     * Empty means not logged in, and every account action tests for exactly the empty string.
     */
    private var authToken: String = ""
    /**
     * Stays 0 when the extras lack "id", and that 0 is still sent to the server and stored under
     * "id".
     */
    private var uid: Int = 0
    internal var url: String = ""
    internal var hd_url: String = ""
    internal var videoName: String = ""
    internal var youtube_url: String = ""
    internal var hd_thumnail: String = ""
    internal var hd_gems: String = ""
    internal var isFavourite: Boolean = false
    internal var isLike: Boolean = false
    /**
     * Reset to false before each ad is shown and set to true only by the reward listener, so it
     * tells whether the current ad paid out.
     */
    internal var isRewarded: Boolean = false
    internal var likeCount: Int = 0
    /**
     * Null until a load succeeds, and null again after a failed load; while it is null the
     * watch-ad button sets the wallpaper without an ad.
     */
    internal var rewardedAds: RewardedAd? = null
    /**
     * Path of the downloaded file, empty until downloadVideo gets a file; onResume replays only
     * once it is set.
     */
    private var vUri: String = ""
    /**
     * Held from the prepared listener until onStop, where stopPlayback releases the player.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullVideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run first: it initialises the lateinit sharedPreferences and sets uid and
        // authToken, which the preference write below and getDataFromServer read.
        getSharedPrefValue()
        downloadVideo()
        MobileAds.initialize(this) {}
        setRewardedAds()

        // Every opening stores isFavr as true with this uid, so isFavr ends up false only if the
        // favourite button is toggled off during this visit.
        val ed: SharedPreferences.Editor = sharedPreferences.edit()
        ed.putBoolean("isFavr", true)
        ed.putInt("id", uid)
        ed.apply()

        getDataFromServer()
        subscribeObservers()
        btnClick()
    }

    /**
     * Reads the extras and the stored token. Without a token every action that needs an account
     * opens the login screen.
     */
    private fun getSharedPrefValue() {
        val bundle = intent.extras
        if (bundle != null) {
            uid = bundle.getInt("id", 0)
            url = bundle.getString("url", "")
            hd_url = bundle.getString("hd_url", "")
            videoName = bundle.getString("videoName", "")
            youtube_url = bundle.getString("urlLink", "")
        }
        sharedPreferences = getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        if (DashboardActivity.textColor != "") {
            binding.playlistBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.favouriteTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }
    }

    private fun getDataFromServer() {
        // With a token the request carries it as a Bearer header, and without one only the id is
        // sent. Each answer arrives through its own flow, and subscribeObservers collects both.
        if (authToken != "") {
            requestWallPaperViewModel.showLiveWallWId("Bearer $authToken", uid)
        } else {
            requestWallPaperViewModel.liveSingleWPShow(uid)
        }
    }

    private fun subscribeObservers() {
        // Each flow gets its own coroutine, and launchWhenStarted pauses collection while the
        // activity is below the started state.
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.liveWalShowWIdFlow.collect(ResponsesCollector(this@FullVideoViewActivity))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.liveSingleWPShowFlow.collect(SubscribeObservers2Collector(this@FullVideoViewActivity))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.unlockHdWallpaperFlow.collect(SubscribeObservers3Collector(this@FullVideoViewActivity))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.likeLiveWallWIdFlow.collect(SubscribeObservers4Collector(this@FullVideoViewActivity))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.favLiveWallWIdFlow.collect(SubscribeObservers5Collector(this@FullVideoViewActivity))
        }
    }

    // Downloads the video in the background, then copies it to file.mp4 and plays it
    @OptIn(DelicateCoroutinesApi::class)
    private fun downloadVideo() {
        val s = ""
        // Calling async and then await at once simply runs the creator on the IO thread before the
        // main-thread step.
        GlobalScope.launch(Dispatchers.IO) {
            val f = async { ActivityVideoFileCreator(this@FullVideoViewActivity).create() }.await()
            // Saving and playVideo run on the main thread because playVideo touches the VideoView;
            // a null f skips playback and leaves vUri empty.
            withContext(Dispatchers.Main) {
                DownloadVideoSaver(f, s, this@FullVideoViewActivity).save()
                if (f != null) {
                    vUri = f.path
                    playVideo(vUri, "$filesDir/file.mp4")
                }
            }
        }
    }

    /**
     * Fetches the HD video and keeps it as filesDir/<videoName>.mp4, which then plays.
     */
    @OptIn(DelicateCoroutinesApi::class)
    internal fun saveVideoToCacheandEncripted(hdUrl: String, vName: String) {
        // The creator runs on Dispatchers.IO, and VideoCacheSaver runs back on the main thread
        // because the saved file then plays in the VideoView.
        GlobalScope.launch(Dispatchers.IO) {
            val f = async { UrlVideoFileCreator(this@FullVideoViewActivity, hdUrl).create() }.await()
            withContext(Dispatchers.Main) {
                VideoCacheSaver(f, this@FullVideoViewActivity, vName).save()
            }
        }
    }

    /**
     * Copies the wallpaper video to file.mp4 and then opens the live-wallpaper picker for the
     * service that the V_12_COMPATIBILITY preference chooses.
     */
    @OptIn(DelicateCoroutinesApi::class)
    internal fun setSingleWallpaper() {
        // The preference is read before the launch, so the service is chosen by its value at tap
        // time, not after the download.
        val v12Compatibility = sharedPreferences.getBoolean("V_12_COMPATIBILITY", false)
        GlobalScope.launch(Dispatchers.IO) {
            val f = async { ActivityVideoFileCreator(this@FullVideoViewActivity).create() }.await()
            withContext(Dispatchers.Main) {
                // With a null f no copy is made and the picker still opens with whatever file.mp4
                // already holds.
                if (f != null) {
                    copyFile(File(f.path), File("$filesDir/file.mp4"))
                }
                // True picks Android12LiveWallpaperService and false picks MyOwnWallpaperService;
                // both are handed this activity.
                if (v12Compatibility) {
                    Android12LiveWallpaperService.setToWallPaper(this@FullVideoViewActivity)
                } else {
                    MyOwnWallpaperService.setToWallPaper(this@FullVideoViewActivity)
                }
            }
        }
    }

    private fun setRewardedAds() {
        val adRequest = AdRequest.Builder().build()
        // The ad is loaded only once, from onCreate. A failure sets rewardedAds back to null, so
        // the watch-ad button then sets the wallpaper at once.
        RewardedAd.load(this,
            resources.getString(R.string.rewarded_ads_unit_id),
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    rewardedAds = null
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d("ContentValues", "Ad was loaded.")
                    rewardedAds = rewardedAd
                }
            })
    }

    private fun openLogin() {
        startActivity(Intent(this, SupportActivity::class.java))
    }

    private fun btnClick() {
        binding.iconBack.setOnClickListener {
            finish()
        }
        binding.youtubeBtn.setOnClickListener {
            val intent = Intent(this, YoutubePlayerActivity::class.java)
            intent.putExtra("videoName", videoName)
            intent.putExtra("url", youtube_url)
            startActivity(intent)
        }
        binding.likeButtonLayout.setOnClickListener {
            if (authToken == "") {
                openLogin()
            } else {
                // The count changes on screen before the server answers.
                if (isLike) {
                    // Example: likeCount 5 with isLike false becomes 6 with the red icon, and a
                    // second tap goes back to 5 with the outline icon. The same likeLiveWallWId
                    // call is sent in both directions.
                    isLike = false
                    likeCount -= 1
                    binding.likeButton.setImageResource(R.drawable.ic_outline_thumb_up_24)
                } else {
                    isLike = true
                    likeCount += 1
                    binding.likeAnimButton.visibility = View.VISIBLE
                    binding.likeAnimButton.playAnimation()
                    // The animation is hidden and stopped 1000 ms later, whether or not the server
                    // has answered.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.likeAnimButton.visibility = View.GONE
                        binding.likeAnimButton.cancelAnimation()
                    }, 1000)
                    binding.likeButton.setImageResource(R.drawable.ic_round_thumb_up_24_red)
                }
                binding.likesCountTv.text = likeCount.toString()
                requestWallPaperViewModel.likeLiveWallWId("Bearer $authToken", uid)
            }
        }
        binding.favouriteButtonLayout.setOnClickListener {
            if (authToken == "") {
                openLogin()
            } else {
                // "isFavr" and "fav_id" tell Favourites which entry to drop when it resumes.
                val editor: SharedPreferences.Editor = sharedPreferences.edit()
                if (isFavourite) {
                    isFavourite = false
                    binding.favouriteButton.setImageResource(R.drawable.ic_outline_favorite_border_24)
                } else {
                    isFavourite = true
                    binding.favouriteAnimButton.visibility = View.VISIBLE
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.favouriteAnimButton.visibility = View.GONE
                    }, 1000)
                    binding.favouriteButton.setImageResource(R.drawable.icons8_heart_filled_96)
                }
                // The stored isFavr follows the new state, so removing a favourite leaves isFavr
                // false and that uid in fav_id.
                editor.putBoolean("isFavr", isFavourite)
                editor.putString("fav_id", uid.toString())
                editor.apply()
                requestWallPaperViewModel.favLiveWallWId("Bearer $authToken", uid)
            }
        }
        binding.hdWpBtn.setOnClickListener {
            if (authToken == "") {
                openLogin()
            } else {
                // Any type other than "success" shows the question about spending gems.
                showHDDialog("unlock")
            }
        }
        binding.playlistBtn.setOnClickListener {
            if (authToken == "") {
                openLogin()
            } else {
                // The fragment replaces the full_video_activity container and goes on the back
                // stack, so Back returns to this preview. It reads the current url from
                // "videoUri".
                val fragment = PlaylistWallpaperFragment()
                val bundle = Bundle()
                bundle.putString("videoUri", url)
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.full_video_activity, fragment).addToBackStack(null).commit()
            }
        }
        binding.dualWpBtn.setOnClickListener {
            if (authToken == "") {
                openLogin()
            } else {
                // Same as the playlist button, but with DualWallpaperSetFragment, which also gets
                // url as "videoUri".
                val fragment = DualWallpaperSetFragment()
                val bundle = Bundle()
                bundle.putString("videoUri", url)
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.full_video_activity, fragment).addToBackStack(null).commit()
            }
        }
        binding.watchAdTv.setOnClickListener {
            // Free users set the wallpaper once the rewarded ad has paid out and closed; with no
            // ad loaded it is set at once.
            if (rewardedAds != null) {
                // Cleared before every show so that a reward from an earlier ad cannot count for
                // this one.
                isRewarded = false
                // RewardedAdCallback is given this activity and is attached before show, so it is
                // in place when the ad closes.
                rewardedAds?.fullScreenContentCallback = RewardedAdCallback(this)
                rewardedAds?.show(this) { isRewarded = true }
            } else {
                setSingleWallpaper()
            }
        }
    }

    /**
     * "success" shows the unlocked notice and fetches the HD video. Any other type asks whether to
     * spend hd_gems gems on the HD version.
     */
    internal fun showHDDialog(type: String) {
        val dialogBinding = HdDialogLayoutBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        Glide.with(this).load(hd_thumnail).into(dialogBinding.image)
        if (type == "success") {
            dialogBinding.lotie.visibility = View.VISIBLE
            dialogBinding.gemsText.text = getString(R.string.hd_wallpapers)
            dialogBinding.yesButton.setOnClickListener { dialog.dismiss() }
            // The HD fetch starts as soon as the success dialog is built; the yes button only
            // dismisses the dialog.
            saveVideoToCacheandEncripted(hd_url, videoName)
        } else {
            dialogBinding.lotie.visibility = View.GONE
            dialogBinding.gemsText.text = hd_gems
            // The answer to the unlock request arrives through unlockHdWallpaperFlow, not here.
            dialogBinding.yesButton.setOnClickListener {
                dialog.dismiss()
                requestWallPaperViewModel.unlockHdWallpaper("Bearer $authToken", uid)
            }
        }
        dialog.show()
    }

    /**
     * Shown when the server refuses the HD unlock (403: too few gems). OK opens the gem packs.
     */
    internal fun showAlertDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.hd_wallpapers)
            .setMessage(R.string.boost_your_requests_with_gem_pack)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // No intent flags are set, so this screen stays in the back stack under
                // DashboardActivity.
                val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("change_fragment", "unlock_hd")
                startActivity(intent)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    internal fun playVideo(videoPath: String, destinationPath: String) {
        // Returning true marks the error as handled, so VideoView shows no error dialog and calls
        // no completion listener; the progress bar then stays visible.
        binding.videoView.setOnErrorListener { mp, what, extra ->
            Log.d("video", "setOnErrorListener ")
            true
        }
        binding.videoView.setVideoPath(videoPath)
        // Muting and looping are set from the prepared callback because the MediaPlayer is only
        // available from that point.
        binding.videoView.setOnPreparedListener { mp ->
            mediaPlayer = mp
            mp.setVolume(0F, 0F)
            mp.isLooping = true
            mp.start()
            binding.prog.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        authToken = sharedPreferences.getString("token", "").toString()
        // onStop released the player, so every return has to set the video up again. Before the
        // download finishes vUri is empty and nothing replays.
        if (vUri != "") {
            playVideo(vUri, "$filesDir/file.mp4")
        }
    }

    override fun onStop() {
        super.onStop()
        binding.videoView.stopPlayback()
        mediaPlayer = null
    }

    /**
     * Opens the URL on the calling thread, so it must run off the main thread. Any exception is
     * printed and gives null.
     */
    fun createTmpFileFromUri(context: Context, uri: String, fileName: String): File? {
        return try {
            val stream = URL(uri).openStream()
            // File.createTempFile needs fileName to have at least three characters; a shorter name
            // throws IllegalArgumentException, which the catch turns into null.
            // copyInputStreamToFile closes the stream when it is done.
            val tempFile = File.createTempFile(fileName, "", context.cacheDir)
            FileUtils.copyInputStreamToFile(stream, tempFile)
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun copyFile(fromFile: File, toFile: File) {
        try {
            // use closes both streams even when transferTo throws. The IOException is only
            // printed, so a caller cannot tell a failed copy from a good one.
            FileInputStream(fromFile).use { input ->
                FileOutputStream(toFile).use { output ->
                    val source: FileChannel = input.channel
                    // Copies from position 0 for source.size() bytes, which is the whole source as
                    // measured at that moment.
                    source.transferTo(0, source.size(), output.channel)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
