/*
 * Manages three encrypted playlist slots and a switch interval, then hands off to
 * PlaylistLiveWallpaperService. onViewCreated checks the login and purchase state, reads the video
 * URL given as "videoUri" and wires each slot through setSlot. Tapping a slot downloads and
 * encrypts the video on Dispatchers.IO, then returns to the main thread to show its thumbnail.
 * slotFile names the file the service reads, while every slot also keeps a cacheDir copy that
 * thumbnails are drawn from. Apply stores the interval from timerCount through
 * SharedPreferenceManager before it opens the service picker.
 */
package com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.databinding.FragmentPlaylistWallpaperBinding
import com.welvatec.epicwallpapers.services.PlaylistLiveWallpaperService
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.SupportActivity
import com.welvatec.epicwallpapers.utils.MyEncrypter
import com.welvatec.epicwallpapers.utils.SharedPreferenceManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets the user put the current video into one of three playlist slots and pick how often the
 * playlist wallpaper switches. Each slot is stored encrypted as cacheDir/javascript01..03 (on API
 * 28 in PlaylistLiveWallpaperService.pATH), which PlaylistLiveWallpaperService decrypts with the
 * same keys.
 */
class PlaylistWallpaperFragment : Fragment() {

    internal lateinit var binding: FragmentPlaylistWallpaperBinding
    internal var video = ""
    internal val my_key = "YOUR_SECRET_KEY"
    internal val my_spaceKey = "YOUR_SPACE_KEY"
    var authToken: String = ""
    internal lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getValFromSharedPref()
        // A missing argument becomes the text "null" through toString, and every slot tap would
        // then try to download that.
        video = arguments?.getString("videoUri").toString()

        // Slots 1 to 3 give the file names javascript01 to javascript03 and the temp prefixes
        // temp1 to temp3.
        setSlot(1, binding.thumbnail1Button, binding.prog1, binding.firstWp, binding.firstWpRemoveBtn)
        setSlot(2, binding.thumbnail2Button, binding.prog2, binding.secondWp, binding.secondWpRemoveBtn)
        setSlot(3, binding.thumbnail3Button, binding.prog3, binding.thirdWp, binding.thirdWpRemoveBtn)

        // Each remove button deletes both stored copies of its slot and clears the thumbnail, so
        // this empties all three.
        binding.clearAllFilesButton.setOnClickListener {
            binding.firstWpRemoveBtn.performClick()
            binding.secondWpRemoveBtn.performClick()
            binding.thirdWpRemoveBtn.performClick()
        }
        // The field starts at 1 when it is empty.
        if (binding.minutesCountEt.text.toString() == "") {
            binding.minutesCountEt.setText("1")
        }
        binding.incrementButton.setOnClickListener {
            // count() reads a blank or non-numeric field as 1, so the increment then shows 2.
            binding.minutesCountEt.setText((count() + 1).toString())
        }
        binding.decrementButton.setOnClickListener {
            // The decrement stops at 1: 2 becomes 1, and 1 stays 1.
            if (count() > 1) {
                binding.minutesCountEt.setText((count() - 1).toString())
            }
        }
        binding.btnApplyWp.setOnClickListener {
            // Apply needs at least one slot file at the place slotFile points to for this API
            // level.
            if ((1..3).any { slotFile(it).exists() }) {
                // The interval is stored as millisecond text; for example, 2 with Hours checked
                // gives "7200000".
                SharedPreferenceManager.getInstance(requireContext())
                    .setTimerCount(timerCount().toString())
                PlaylistLiveWallpaperService.setToWallPaper(requireActivity())
            } else {
                Snackbar.make(binding.root, "Please select a wallpaper", Snackbar.LENGTH_LONG).show()
            }
        }
        binding.backButton.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Logged in and purchased shows the playlist. Logged in without a purchase restarts
     * DashboardActivity with change_fragment = "playlist". Not logged in shows the login prompt.
     */
    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        if (authToken != "") {
            if (DashboardActivity.is_purchased) {
                binding.loginView.root.visibility = GONE
                binding.scrollView.visibility = VISIBLE
            } else {
                val intent = Intent(requireContext(), DashboardActivity::class.java)
                intent.putExtra("change_fragment", "playlist")
                startActivity(intent)
                // finishAffinity closes this task's activities after the new DashboardActivity is
                // started, so nothing from this task is left underneath it.
                activity?.finishAffinity()
            }
        } else {
            binding.loginView.root.visibility = VISIBLE
            binding.scrollView.visibility = GONE
            binding.loginView.loginBtn.setOnClickListener {
                startActivity(Intent(requireContext(), SupportActivity::class.java))
                activity?.finishAffinity()
            }
        }
    }

    /**
     * Only API 28 exactly uses PlaylistLiveWallpaperService.pATH. Every other level, above or
     * below, uses cacheDir, where this is the same file that setSlot calls cacheFile.
     */
    private fun slotFile(slot: Int): File =
        if (Build.VERSION.SDK_INT == 28) File(PlaylistLiveWallpaperService.pATH, "javascript0$slot")
        else File(requireContext().cacheDir, "javascript0$slot").absoluteFile

    /**
     * Shows the slot's stored video, if any; the slot button stores the current video into it
     * and the remove button empties it.
     */
    private fun setSlot(
        slot: Int,
        button: View,
        progressBar: ProgressBar,
        imageView: ImageView,
        removeImageView: ImageView
    ) {
        val fileName = "javascript0$slot"
        // cacheFile is always in cacheDir, even on API 28, and it is the copy that thumbnails are
        // built from.
        val cacheFile = File(requireContext().cacheDir, fileName).absoluteFile
        if (cacheFile.exists()) {
            ShowCachedVideoThumbnail(progressBar, this, fileName, "temp$slot", imageView, removeImageView).run()
        }
        button.setOnClickListener {
            progressBar.visibility = VISIBLE
            GlobalScope.launch(Dispatchers.IO) {
                if (Build.VERSION.SDK_INT == 28) {
                    File(PlaylistLiveWallpaperService.pATH).mkdirs()
                    // On API 28 the video is encrypted twice, once into the service's folder and
                    // once into the cache for the thumbnail; mkdirs creates that folder first.
                    EncryptVideoToFolder(this@PlaylistWallpaperFragment, slotFile(slot)).run()
                    EncryptVideoToDirCache(this@PlaylistWallpaperFragment, cacheFile).run()
                    // The views change only after the work returns to the main thread.
                    withContext(Dispatchers.Main) {
                        ShowDirVideoThumbnail(
                            progressBar, PlaylistLiveWallpaperService.pATH, this@PlaylistWallpaperFragment,
                            cacheFile, "temp$slot", imageView, removeImageView
                        ).run()
                    }
                } else {
                    EncryptVideoToCache(this@PlaylistWallpaperFragment, cacheFile).run()
                    withContext(Dispatchers.Main) {
                        ShowVideoThumbnail(
                            progressBar, this@PlaylistWallpaperFragment, cacheFile, "temp$slot",
                            imageView, removeImageView
                        ).run()
                    }
                }
            }
        }
        removeImageView.setOnClickListener {
            // On levels other than 28 both deletes target the same file, so the second one does
            // nothing.
            slotFile(slot).delete()
            cacheFile.delete()
            imageView.setImageBitmap(null)
            removeImageView.visibility = GONE
        }
    }

    private fun count(): Int = binding.minutesCountEt.text.toString().toIntOrNull() ?: 1

    /**
     * The switch interval in milliseconds: the count in minutes, hours or days.
     */
    private fun timerCount(): Long {
        val unit = when (binding.radioGroup.checkedRadioButtonId) {
            binding.radioHours.id -> 60 * 60 * 1000L
            binding.radioDays.id -> 24 * 60 * 60 * 1000L
            else -> 60 * 1000L
        }
        // An Int count times a Long unit gives a Long; for example, 3 days is 3 × 86,400,000 =
        // 259,200,000 ms.
        return count() * unit
    }

    /**
     * Downloads the video URL and writes it encrypted to target. A failure is
     * printed and leaves no usable target.
     */
    fun encFile(video: String, target: File, key: String, spaceKey: String) {
        try {
            // Arguments are evaluated left to right, so a failed download throws before
            // FileOutputStream opens target and leaves any existing file untouched. A failure
            // during the copy leaves target partly written.
            MyEncrypter.encryptToFile(key, spaceKey, URL(video).openStream(), FileOutputStream(target))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decrypts src into a new cache temp file named with tempPrefix. Returns null only when the
     * temp file could not be created.
     */
    fun decFile(src: File, tempPrefix: String, key: String, spaceKey: String): File? {
        var file: File? = null
        try {
            // createTempFile needs a prefix of at least three characters, and temp1 to temp3 have
            // five. A failure while decrypting still returns the temp file, which may be empty or
            // partial.
            file = File.createTempFile(tempPrefix, "", requireContext().cacheDir)
            MyEncrypter.decriptTofile(key, spaceKey, FileInputStream(src), FileOutputStream(file))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file
    }
}
