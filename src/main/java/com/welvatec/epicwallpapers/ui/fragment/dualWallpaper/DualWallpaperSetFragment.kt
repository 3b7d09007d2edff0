/*
 * Lets the user pick a video for the home screen and one for the lock screen, then applies both
 * through a live wallpaper service. On view creation it loads preferences, tints the views with
 * stored colors, chooses between a login prompt, the editor and a dashboard restart, and shows
 * thumbnails of any home_wp.mp4 and lock_wp.mp4 already in internal storage. Each thumbnail button
 * records the current video in preferences. It then copies either the cropped file.mp4 or a
 * downloaded temp file into the matching slot on an IO coroutine, and posts a fresh thumbnail back
 * on Main. Apply needs both thumbnail bitmaps; pause, view teardown and destroy each call
 * servicesRestarts.
 */
package com.welvatec.epicwallpapers.ui.fragment.dualWallpaper

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.databinding.FragmentDualWallpaperSetBinding
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.services.HomeLockScreenVideoLiveWallpaperService
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.SupportActivity
import com.welvatec.epicwallpapers.utils.servicesRestarts
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.io.FileUtils

class DualWallpaperSetFragment : Fragment() {

    internal lateinit var binding: FragmentDualWallpaperSetBinding
    /**
     * Source video path or URL; it is only set when the fragment has arguments, otherwise it stays
     * empty.
     */
    internal var video = ""

    /**
     * Thumbnail of lock_wp.mp4; a non-null value is what the apply button treats as a chosen
     * lock-screen video.
     */
    var lockup_link: Bitmap? = null
    var home_link: Bitmap? = null
    /**
     * An empty token means the user is not logged in (see getValFromSharedPref).
     */
    var authToken: String = ""


    internal lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDualWallpaperSetBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it initializes the lateinit sharedPreferences that the editor below and
        // the back-press callback read.
        getValFromSharedPref()
        backPress()

        // One editor is shared by both thumbnail listeners; each apply() commits only the key that
        // listener put.
        val editor = sharedPreferences.edit()
        var getBundle = arguments
        if (getBundle != null) {
            // A finished crop overrides the passed URI, so the video is the cropped copy at
            // filesDir/file.mp4. A missing videoUri becomes the literal string "null" through
            // toString().
            if (sharedPreferences.getBoolean("cropComplete", false)) {
                video = "${context?.filesDir}/file.mp4"
            } else {
                video = getBundle.getString("videoUri").toString()
            }
            println("DualWPActivity.onCreate.video:${video}")
        }
        // Shows thumbnails left from earlier selections. If a slot file cannot be decoded the
        // bitmap is null, and the apply button keeps refusing until that slot is chosen again.
        try {
            val bitmap = ThumbnailUtils.createVideoThumbnail(
                "${context?.filesDir}/lock_wp.mp4",
                MediaStore.Video.Thumbnails.MINI_KIND
            )
            lockup_link = bitmap
            binding.lockWp.scaleType = ImageView.ScaleType.FIT_XY
            binding.lockWp.setImageBitmap(bitmap)
            binding.prog1.visibility = GONE

            val bitmap2 = ThumbnailUtils.createVideoThumbnail(
                "${context?.filesDir}/home_wp.mp4",
                MediaStore.Video.Thumbnails.MINI_KIND
            )
            home_link = bitmap2
            binding.homeWp.scaleType = ImageView.ScaleType.FIT_XY
            binding.homeWp.setImageBitmap(bitmap2)
            binding.prog2.visibility = GONE


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Home slot: store the path under HOME_SCREEN_WP, then fill home_wp.mp4 and refresh its
        // thumbnail.
        binding.thumbnail2Button.setOnClickListener(View.OnClickListener {
            binding.prog2.visibility = VISIBLE
            try {
                editor.putString("HOME_SCREEN_WP", video)
                editor.apply()
                // This try only covers starting the coroutine; exceptions thrown inside the
                // launched block are not caught by it.
                GlobalScope.launch(Dispatchers.IO) {
                    // cropComplete is read again at click time, so a crop finished after view
                    // creation is still used. Otherwise video is opened as a URL and downloaded
                    // into cacheDir.
                    var mediaFile = if (sharedPreferences.getBoolean("cropComplete", false)) {
                        async {
                            File("${context?.filesDir}/file.mp4")
                        }
                    } else {
                        async {
                            createTmpFileFromUri(
                                requireContext(),
                                video,
                                "abc"
                            )
                        }
                    }.await()

                    // The copy and the thumbnail decoding stay on IO; only the views below are
                    // touched on Main.
                    if (sharedPreferences.getBoolean("cropComplete", false)) {
                        copyFile(
                            File(
                                "${context?.filesDir}/file.mp4"
                            ), File("${context?.filesDir}/home_wp.mp4")
                        )
                    } else {
                        // If the download failed mediaFile is null and nothing is copied, so the
                        // thumbnail below shows whatever home_wp.mp4 already held.
                        mediaFile?.let {
                            copyFile(
                                File(mediaFile?.path),
                                File("${context?.filesDir}/home_wp.mp4")
                            )
                        }
                    }
                    val bitmap = ThumbnailUtils.createVideoThumbnail(
                        "${context?.filesDir}/home_wp.mp4",
                        MediaStore.Video.Thumbnails.MINI_KIND
                    )
                    // Views may only be touched on the main thread, so the bitmap is handed over
                    // here before the spinner is hidden.
                    withContext(Dispatchers.Main){
                        home_link = bitmap
                        binding.homeWp.scaleType = ImageView.ScaleType.FIT_XY
                        binding.homeWp.setImageBitmap(bitmap)
                        binding.prog2.visibility = GONE
                        println("bitmap:${bitmap}")


                    }



                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })
        // Lock slot: mirrors the home listener with the LOCK_SCREEN_WP key, the "def" temp prefix
        // and lock_wp.mp4.
        binding.thumbnail1Button.setOnClickListener(View.OnClickListener {
            binding.prog1.visibility = VISIBLE
            try {
                editor.putString("LOCK_SCREEN_WP", video)
                editor.apply()
                GlobalScope.launch(Dispatchers.IO) {
                    var mediaFile = if (sharedPreferences.getBoolean("cropComplete", false)) {
                        async {
                            File("${context?.filesDir}/file.mp4")
                        }
                    } else {
                        async {
                            createTmpFileFromUri(
                                requireContext(),
                                video,
                                "def"
                            )
                        }
                    }.await()
                    if (sharedPreferences.getBoolean("cropComplete", false)) {
                        copyFile(
                            File(
                                "${context?.filesDir}/file.mp4"
                            ), File("${context?.filesDir}/lock_wp.mp4")
                        )
                    } else {
                        mediaFile?.let {
                            copyFile(
                                File(mediaFile?.path),
                                File("${context?.filesDir}/lock_wp.mp4")
                            )
                        }
                    }
                    val bitmap = ThumbnailUtils.createVideoThumbnail(
                        "${context?.filesDir}/lock_wp.mp4",
                        MediaStore.Video.Thumbnails.MINI_KIND
                    )
                    withContext(Dispatchers.Main){
                        lockup_link = bitmap

                        binding.lockWp.scaleType = ImageView.ScaleType.FIT_XY
                        binding.lockWp.setImageBitmap(bitmap)
                        binding.prog1.visibility = GONE
                        println("bitmap:${bitmap}")

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        })
        // Both thumbnails must have decoded, meaning both slot files were readable videos, before
        // the wallpaper service is invoked.
        binding.btnApplyWp.setOnClickListener(View.OnClickListener {
            if (lockup_link != null && home_link != null) {
                HomeLockScreenVideoLiveWallpaperService.setToWallPaper(requireActivity())
            } else {
                Snackbar.make(
                    binding.root,
                    "Please select Both wallpapers",
                    Snackbar.LENGTH_LONG
                ).show()

            }
        })
        binding.backButton.setOnClickListener(View.OnClickListener {
            activity?.supportFragmentManager?.popBackStack()

        })


    }

    /**
     * Loads both preference stores, copies the stored colors into DashboardActivity's shared
     * fields and tints this screen. An empty color string leaves the defaults. A malformed one
     * makes Color.parseColor throw IllegalArgumentException, which nothing here catches.
     */
    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info",
            Context.MODE_PRIVATE
        )

        authToken = sharedPreferences.getString("token", "").toString()


        DashboardActivity.backGroundColor =
            appInfo_sharedPreferences.getString("backGroundColor", "").toString()

        DashboardActivity.themeColor =
            appInfo_sharedPreferences.getString("themeColor", "").toString()

        DashboardActivity.textColor =
            appInfo_sharedPreferences.getString("text_color", "").toString()


        if (DashboardActivity.textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading1.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading2.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading3.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading4.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading5.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading6.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.thumbnail1Button.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.thumbnail2Button.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading7.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.btnApplyWp.setTextColor(Color.parseColor(DashboardActivity.textColor))

        }
        if (DashboardActivity.backGroundColor != "") {
            // SRC_ATOP paints the color only over the drawable's opaque pixels, so the background
            // keeps its shape and corners.
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )

        }

        if (DashboardActivity.themeColor != "") {
            binding.card1.background.setColorFilter(
                Color.parseColor(DashboardActivity.themeColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.card2.background.setColorFilter(
                Color.parseColor(DashboardActivity.themeColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.card3.background.setColorFilter(
                Color.parseColor(DashboardActivity.themeColor),
                PorterDuff.Mode.SRC_ATOP
            )

        }

        // Three outcomes follow. With a token and a purchase, the editor is shown. With a token
        // but no purchase, DashboardActivity is restarted with change_fragment set to "dualWalls"
        // and the task's activities are finished. With no token, the login view is shown and its
        // button opens SupportActivity.
        if (authToken != "") {

            if (DashboardActivity.is_purchased) {
                binding.loginView.root.visibility = GONE
                binding.scrollView.visibility = VISIBLE

            } else {
                AdBlockerListener.isAdsBlock = false
                val intent = Intent(requireContext(), DashboardActivity::class.java)
                intent.putExtra("change_fragment", "dualWalls")
                startActivity(intent)
                activity?.finishAffinity()
                activity?.overridePendingTransition(

                    android.R.anim.slide_in_left, android.R.anim.slide_out_right

                )
            }
        } else {
            binding.loginView.root.visibility = VISIBLE
            binding.scrollView.visibility = GONE

            binding.loginView.loginBtn.setOnClickListener {
                startActivity(Intent(requireContext(), SupportActivity::class.java))
                activity?.finishAffinity()
                activity?.overridePendingTransition(

                    android.R.anim.slide_in_left, android.R.anim.slide_out_right
                )
            }
        }


    }
    /**
     * Opens uri with java.net.URL, so it must be a form URL can parse and open. The prefixes "abc"
     * and "def" meet File.createTempFile's three-character minimum, and the empty suffix gives no
     * extension. Commons IO closes the stream after copying. Any failure prints the trace and
     * returns null.
     */
    fun createTmpFileFromUri(context: Context, uri: String, fileName: String): File? {
        return try {
            val stream = URL(uri).openStream()
            val file = File.createTempFile(fileName, "", context.cacheDir);
            FileUtils.copyInputStreamToFile(stream, file)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes the whole source over the target in one channel transfer from position 0;
     * FileOutputStream truncates an existing target first. Only IOException is caught, which
     * includes a missing source. A null argument throws from the stream constructor instead.
     */
    fun copyFile(fromFile: File?, toFile: File?) {
        try {
            FileInputStream(fromFile).use { input ->
                FileOutputStream(toFile).use { output ->
                    val f: FileChannel = input.channel
                    f.transferTo(0, f.size(), output.channel)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view. It clears first_show
     * before popping the back stack.
     */
    private fun backPress(){
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    with(sharedPreferences.edit()) {
                        putBoolean("first_show", false)
                        apply()
                    }
                    activity?.supportFragmentManager?.popBackStack()

                }
            })
    }
    override fun onDestroy() {
        super.onDestroy()
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        servicesRestarts(requireContext())
    }

    /**
     * servicesRestarts also runs from onDestroyView and onDestroy, so leaving this screen triggers
     * it up to three times.
     */
    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }

}
