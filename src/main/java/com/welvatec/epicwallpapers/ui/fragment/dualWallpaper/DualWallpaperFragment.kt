/*
 * Shows an instruction screen with three images inside DashboardActivity, recolouring its views
 * from colours kept in shared preferences and reconfiguring the activity's shared top bar.
 * onViewCreated runs the setup in order: it disables three dashboard icons, reads preferences and
 * applies colours, sets up the top bar, loads the images with Glide and registers a back handler.
 * Both the top-bar back icon and the system back button lead to goBack. servicesRestarts is called
 * from onPause, onDestroyView and onDestroy, so leaving the screen can call it more than once.
 */
package com.welvatec.epicwallpapers.ui.fragment.dualWallpaper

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
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.FragmentDualWallpaperBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.goBack
import com.welvatec.epicwallpapers.utils.servicesRestarts

class DualWallpaperFragment : Fragment() {
    /**
     * Holds the "token" preference once getValFromSharedPref has run, and is empty before that or
     * when no token is stored.
     */
    var authToken = ""
    /**
     * Assigned in onCreateView, and every other method here reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: FragmentDualWallpaperBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * A second preference file holding the colour settings, separate from the one that holds the
     * token.
     */
    private lateinit var appInfo_sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDualWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false

        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE

        // This must run after onCreateView because it recolours views through binding, and it also
        // overwrites DashboardActivity's colour fields.
        getValFromSharedPref()

        setTopBar()

        // The order is intentional: step 2 shows screenshot_3 and step 3 shows screenshot_2.
        Glide.with(requireContext()).load(R.drawable.screenshot_1).into(binding.step1Iv)
        Glide.with(requireContext()).load(R.drawable.screenshot_3).into(binding.step2Iv)
        Glide.with(requireContext()).load(R.drawable.screenshot_2).into(binding.step3Iv)

        // The back handler is registered last, after the view is fully set up.
        backPress()
    }

    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info", Context.MODE_PRIVATE
        )

        // When a key is absent, getString returns the "" default, and toString turns the nullable
        // result into a non-null String.
        authToken = sharedPreferences.getString("token", "").toString()
        DashboardActivity.backGroundColor =
            appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor =
            appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor =
            appInfo_sharedPreferences.getString("text_color", "").toString()


        // An empty value means no colour is stored, so the layout's own colours stay.
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for malformed text, for example "#12".
        if (DashboardActivity.textColor != "") {
            binding.headingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.descTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.howUseTv.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.heading1.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step2ClickTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step2Btn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step2ClickDesc.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.step3ClickTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step3Btn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step3ClickDesc.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.step3ClickRepeatTv.setTextColor(Color.parseColor(DashboardActivity.textColor))


            binding.step4ClickTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step4Btn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.step4ClickDesc.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }

        // SRC_ATOP tints only the opaque pixels of the existing background drawable, so its shape
        // is kept while the colour changes.
        if (DashboardActivity.backGroundColor != "") {
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The theme colour tints the "how to use" label background and fills all four step cards.
        if (DashboardActivity.themeColor != "") {
            binding.howUseTv.background.setColorFilter(
                Color.parseColor(DashboardActivity.themeColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.step1Card.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.step2Card.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.step3Card.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.step4Card4.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))

        }
    }

    /**
     * Shows only the back icon on the shared top bar and hides the other controls, which other
     * screens may have made visible.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            // This does the same as the system back handler registered in backPress.
            goBack(
                this
            )
        }
    }

    /**
     * The callback is created enabled and tied to viewLifecycleOwner, so it is removed when the
     * view is destroyed and does not pile up if the view is created again.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack(this@DualWallpaperFragment)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy comes before onDetach, so requireContext still finds the context here.
        requireContext().servicesRestarts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs at view teardown, which can happen without onDestroy, for example when the fragment
        // goes onto the back stack.
        requireContext().servicesRestarts()
    }

    override fun onPause() {
        super.onPause()
        // Pause comes first when leaving, so this call comes before the two teardown calls.
        requireContext().servicesRestarts()
    }

}
