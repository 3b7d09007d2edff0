/*
 * Shows an ad-loading help screen inside DashboardActivity, with the fragment's view lifecycle
 * driving the order of work. On view creation it hides the dashboard's bottom widgets and disables
 * its add, favourite and search icons. It then reads a token and three colour strings from two
 * preference files into DashboardActivity's static fields, and tints this screen's texts,
 * background and cards. Next it turns the shared top bar into a bar with only a back icon. Both
 * that icon and the system back key check from_page: the value "help_adBlock" opens
 * AdsBlockDetectActivity and finishes the host, while anything else calls goBack.
 */
package com.welvatec.epicwallpapers.ui.fragment.ads_loading

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.FragmentAdLoadingBinding
import com.welvatec.epicwallpapers.ui.activity.AdsBlockDetectActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.goBack
import com.welvatec.epicwallpapers.utils.servicesRestarts

class AdLoadingFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by getValFromSharedPref, so it must not be touched before
     * the view exists.
     */
    private lateinit var binding: FragmentAdLoadingBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    var authToken: String = ""
    /**
     * Stays empty unless the arguments carry it; only the exact value "help_adBlock" changes what
     * back does.
     */
    var from_page:String=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAdLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialization
        (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.view1.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        // Also sets from_page, which both back handlers read each time they are triggered.
        getValFromSharedPref()

        // top bar
        setTopBar()
        backPress()


    }

    private fun backPress() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed;
        // passing true enables it at once, so it intercepts back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(from_page=="help_adBlock") {
                    startActivity(Intent(requireContext(), AdsBlockDetectActivity::class.java))
                    // Called right after startActivity so the slide animation applies to that
                    // transition.
                    activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                    activity!!.finish()
                }else{
                    // The qualified this is needed because a bare this here would be the callback
                    // object.
                    goBack(this@AdLoadingFragment)
                }
            }
        })

    }

    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info", Context.MODE_PRIVATE
        )

        // The "" default means a missing key yields an empty token rather than null.
        authToken = sharedPreferences.getString("token", "").toString()
        // These are static fields on DashboardActivity, so the values read here are also visible
        // to other screens.
        DashboardActivity.backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor = appInfo_sharedPreferences.getString("text_color", "").toString()
        // An empty string means no colour is stored, so the layout's own colours stay.
        // Color.parseColor accepts forms like "#FF0000" and throws IllegalArgumentException on
        // malformed input.
        if(DashboardActivity.textColor!=""){
            binding.hd1.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.hd2.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.hd3.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.hd4.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.heading1.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading2.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading3.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.heading4.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.headingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.descTv.setTextColor(Color.parseColor(DashboardActivity.textColor))

        }

        if(DashboardActivity.backGroundColor!="") {
            // SRC_ATOP keeps the drawable's shape and alpha but paints it in the stored colour.
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        if(DashboardActivity.themeColor!=""){
            binding.addBlockCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.vpnCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.customDnsCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.networkIssueCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))

        }
        // With no arguments, from_page keeps its empty default and back falls through to goBack.
        arguments?.let {
            // The key and the value that the back handlers compare against are the same string.
            from_page= it.getString("help_adBlock","")
        }
    }



    /**
     * Hides everything in the shared top bar except the back icon and paints the bar black, since
     * these views are shared with other dashboard screens.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility =
            View.VISIBLE

        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(Color.BLACK)
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            if(from_page=="help_adBlock"){
                startActivity(Intent(requireContext(), AdsBlockDetectActivity::class.java))
                activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                activity!!.finish()
            }else{
                // Inside this lambda, this still refers to the fragment.
                goBack(this)
            }

        }

    }

    /**
     * servicesRestarts is called from onPause, onDestroyView and onDestroy, so leaving this screen
     * can call it up to three times.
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
