/*
 * Builds the settings screen inside DashboardActivity. It reads the saved login token, user
 * details and theme colours from two preference files, styles the views, and shows either a
 * profile block or a login prompt depending on whether a token exists. onViewCreated then wires
 * click handlers, requests the profile and side banners, reconfigures the activity's shared top
 * bar, starts collectors on four view-model flows, and overrides back navigation. Taps swap in
 * another fragment through replaceFragment, open system settings or a browser, or show a dialog
 * whose confirmation asks the setting view model to log out or delete the account. The colour
 * strings read here are written into DashboardActivity's companion fields, so this fragment and
 * that activity share them.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.viewModel.BannersViewModel
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel
import com.welvatec.epicwallpapers.data.viewModel.SettingViewModel
import com.welvatec.epicwallpapers.databinding.FragmentSettingBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.backGroundColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.textColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.themeColor
import com.welvatec.epicwallpapers.ui.fragment.auth.LoginFragment
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.welvatec.epicwallpapers.utils.showFreezDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings screen that is also its own click listener; every registered text view and both banners
 * are handled in onClick by view id.
 */
@AndroidEntryPoint(Fragment::class)
class SettingFragment : Hilt_SettingFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView and used by every setup step, so none of those steps may run before
     * the view is inflated.
     */
    lateinit var binding: FragmentSettingBinding


    /**
     * Obtained with viewModels(), so they are scoped to this fragment and each new instance of it
     * gets its own.
     */
    private val bannersViewModel: BannersViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    val settingViewModel: SettingViewModel by viewModels()
    /**
     * Holds the login values and the V_12_COMPATIBILITY flag; assigned in getSharedPrefValue, so
     * it must not be read earlier.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * A separate preference file that holds only the theme colours read here.
     */
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * An empty token means no user is logged in; this check decides between the login view and the
     * profile block, whether logout is shown, and whether delete account opens a dialog or the
     * login screen.
     */
    var authToken = ""
    var email = ""
    var password = ""
    var banner1_url = ""
    var banner2_url = ""
    /**
     * Sent with the delete-account request; 0 when no userId is stored.
     */
    private var uid = 0
    /**
     * Mirrors the stored V_12_COMPATIBILITY flag only at startup; the switch listeners write the
     * preference but never update this field.
     */
    private var isAndroid_12 = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false)



        return binding.root
    }

    /**
     * Disables the activity's add, favourite and search icons while this screen is shown; nothing
     * in this class re-enables them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false

        // Must run first: it fills authToken, which hitBannerApi and setTopBar read. It also
        // restores the anti-freeze switch before btnClickInitial attaches that switch's listener,
        // so restoring the saved state does not write it back to preferences.
        getSharedPrefValue()
        btnClickInitial()
        hitBannerApi()
        setTopBar()
        subscribeObservers()
        backPress()

    }

    /**
     * Copies stored login and theme values into fields and applies them to the views.
     */
    private fun getSharedPrefValue() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        uid = sharedPreferences.getInt("userId", 0)

        // Logged in shows the profile block (topLayout); otherwise only the login prompt is
        // visible.
        if (authToken != "") {
            binding.topLayout.visibility = View.VISIBLE
            binding.loginView.visibility = View.GONE

        } else {
            binding.topLayout.visibility = View.GONE
            binding.loginView.visibility = View.VISIBLE

        }

        email = sharedPreferences.getString("email", "").toString()
        password = sharedPreferences.getString("password", "").toString()

        isAndroid_12 = sharedPreferences.getBoolean("V_12_COMPATIBILITY", false)
        binding.antifreezeSwitch.isChecked = isAndroid_12
        // These assignments overwrite DashboardActivity's companion fields, replacing whatever
        // values the activity held.
        backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        textColor = appInfo_sharedPreferences.getString("text_color", "").toString()


        // An empty string keeps the layout's default colours. A non-empty value must be in a
        // format Color.parseColor accepts, such as #RRGGBB, or the call throws
        // IllegalArgumentException. The two icons are tinted with the same colour.
        if (textColor != "") {
            binding.loginBtn.setTextColor(Color.parseColor(textColor))
            binding.usernameTv.setTextColor(Color.parseColor(textColor))
            binding.phoneTv.setTextColor(Color.parseColor(textColor))
            binding.emailTv.setTextColor(Color.parseColor(textColor))
            binding.gemsCountTv.setTextColor(Color.parseColor(textColor))
            binding.headingTv.setTextColor(Color.parseColor(textColor))
            binding.updatePassTv.setTextColor(Color.parseColor(textColor))
            binding.disableTv.setTextColor(Color.parseColor(textColor))
            binding.removeAppTv.setTextColor(Color.parseColor(textColor))
            binding.antiFreezeTv.setTextColor(Color.parseColor(textColor))
            binding.android12Tv.setTextColor(Color.parseColor(textColor))

            binding.troubleshotHeadingTv.setTextColor(Color.parseColor(textColor))
            binding.freezingWpTv.setTextColor(Color.parseColor(textColor))
            binding.adsNoLoadingTv.setTextColor(Color.parseColor(textColor))
            binding.dualWpTv.setTextColor(Color.parseColor(textColor))
            binding.adsLoadingInfoTv.setTextColor(Color.parseColor(textColor))

            binding.editProfileTv.setTextColor(Color.parseColor(textColor))
            binding.redeemGiftTv.setTextColor(Color.parseColor(textColor))
            binding.troubleshotIv.setColorFilter(Color.parseColor(textColor),PorterDuff.Mode.SRC_ATOP)
            binding.iconIv.setColorFilter(Color.parseColor(textColor),PorterDuff.Mode.SRC_ATOP)


        }
        // Tints the scroll view's existing background drawable rather than replacing it.
        if (backGroundColor != "") {
            binding.scrollView.background.setColorFilter(
                Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP
            )
        }
        // The thumb is tinted by hand here because the change listener, which normally does it, is
        // not attached yet.
        if(binding.antifreezeSwitch.isChecked){
            binding.antifreezeSwitch.thumbDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(),R.color.colorAccent),PorterDuff.Mode.SRC_ATOP)
        }else{
            binding.antifreezeSwitch.thumbDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(),R.color.gray),PorterDuff.Mode.SRC_ATOP)
        }

    }

    /**
     * Each collector runs in lifecycleScope and is suspended while the fragment is below STARTED,
     * resuming when it starts again. Each collector object receives this fragment.
     */
    private fun subscribeObservers() {

        lifecycleScope.launchWhenStarted {
            profileViewModel.userProfileResponseFlow.collect(ProfileCollector(this@SettingFragment))
        }
        lifecycleScope.launchWhenStarted {
            bannersViewModel.sidebBannersResponseFlow.collect(BannersCollector(this@SettingFragment))

        }

        lifecycleScope.launchWhenStarted {
            settingViewModel.logoutFlow.collect(LogoutResultCollector(this@SettingFragment))

        }
        lifecycleScope.launchWhenStarted {
            settingViewModel.deleteAccountFlow.collect(
                DeleteAccountResultCollector(
                    this@SettingFragment
                )
            )
        }
    }

    /**
     * Only starts the two view-model calls; the profile call sends the token as a Bearer header
     * value.
     */
    private fun hitBannerApi() {
        profileViewModel.gutUserProfile("Bearer $authToken")
        bannersViewModel.getSideBanners()

    }

    /**
     * The top bar belongs to DashboardActivity and is shared by its fragments. Each entry hides
     * the other screens' controls and ends with only the back arrow and the title text view shown.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            // The back arrow restarts DashboardActivity with a slide animation. finishAffinity
            // then closes this activity and any activities below it in the task that share its
            // affinity, so the user cannot return here.
            startActivity(Intent(requireContext(), DashboardActivity::class.java))
            activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
            activity!!.finishAffinity()
        }
        // The logout button appears only for a logged-in user, and its click listener is set again
        // on every entry.
        if (authToken != "") {
            (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility = View.VISIBLE
            (activity as DashboardActivity).bindingDashboard.topBar.logout.setOnClickListener {
                showDialog("logout")
            }
        } else {
            (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility = View.GONE

        }
    }

    /**
     *  alert dialog for logout or account deletion
     */
    private fun showDialog(msg: String) {
        // Any msg other than "logout" builds the delete-account dialog; the only other caller
        // passes "delete".
        val dialogBuilder = AlertDialog.Builder(requireContext())

        if (msg == "logout") {
            dialogBuilder.setTitle("Logout!")
            // Confirming sends the token together with the email and password read from
            // preferences.
            dialogBuilder.setMessage("Are you sure want to logout?")
                .setPositiveButton("Yes") { _, _ ->
                    settingViewModel.userLogout("Bearer $authToken", email, password)
                }
        } else {
            dialogBuilder.setTitle("Delete Account?")
            // Confirming sends the token and uid; uid is 0 when no userId is stored.
            dialogBuilder.setMessage(resources.getString(R.string.delete_account))
                .setPositiveButton("Yes") { _, _ ->
                    settingViewModel.deleteAccount("Bearer $authToken", uid)
                }
        }

        dialogBuilder.setNegativeButton("No") { di, _ ->
            di.dismiss()
        }
        // Create dialog box object
        val alert = dialogBuilder.create()
        // Back or an outside tap closes the dialog without any request, just like No.
        alert.setCancelable(true)
        alert.show()
    }

    /**
     * The listed views all share onClick; the two switches and the login button get their own
     * lambdas.
     */
    private fun btnClickInitial() {
        binding.redeemGiftTv.setOnClickListener(this)
        binding.editProfileTv.setOnClickListener(this)
        binding.deleteAccountTv.setOnClickListener(this)
        binding.disableTv.setOnClickListener(this)
        binding.removeAppTv.setOnClickListener(this)
        binding.freezingWpTv.setOnClickListener(this)
        binding.adsNoLoadingTv.setOnClickListener(this)
        binding.adsLoadingInfoTv.setOnClickListener(this)
        binding.dualWpTv.setOnClickListener(this)
        binding.antiFreezeTv.setOnClickListener(this)
        binding.updatePassTv.setOnClickListener(this)
        binding.sideBanner1.setOnClickListener(this)
        binding.sideBanner2.setOnClickListener(this)
        // Saves V_12_COMPATIBILITY at once with apply, which writes asynchronously, then retints
        // the thumb: colorAccent when on, gray when off.
        binding.antifreezeSwitch.setOnCheckedChangeListener { _, isChecked ->
            // Handles Switch On/Off changed
            val editor = sharedPreferences.edit()
            if (isChecked) {
                editor.putBoolean("V_12_COMPATIBILITY", true)
                editor.apply()
                binding.antifreezeSwitch.thumbDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(),R.color.colorAccent),PorterDuff.Mode.SRC_ATOP)
            } else {

                editor.putBoolean("V_12_COMPATIBILITY", false)
                editor.apply()
                binding.antifreezeSwitch.thumbDrawable.setColorFilter(
                    ContextCompat.getColor(requireContext(),R.color.gray),PorterDuff.Mode.SRC_ATOP)

            }
        }
        // Writes the same V_12_COMPATIBILITY key as the anti-freeze switch, so whichever switch
        // changes last sets the stored value. It does not retint or update the other switch.
        binding.android12Switch.setOnCheckedChangeListener { _, isChecked ->
            // Handles Switch On/Off changed
            val editor = sharedPreferences.edit()
            if (isChecked) {
                editor.putBoolean("V_12_COMPATIBILITY", true)
                editor.apply()
            } else {

                editor.putBoolean("V_12_COMPATIBILITY", false)
                editor.apply()

            }
        }
        // Passes from_page=reward_auth, the same argument used when delete account is tapped while
        // logged out.
        binding.loginBtn.setOnClickListener {
            goToLogin("from_page", "reward_auth")
        }

    }

    /**
     *  redirects to the login fragment
     */

    private fun goToLogin(key: String, value: String) {
        // The given key/value pair is the only argument the login fragment receives.
        val fragment = LoginFragment()
        val bundle = Bundle()
        bundle.apply {
            putString(key, value)
        }

        fragment.arguments = bundle
        // Replaces whatever is in container_view without adding the transaction to the back stack.
        activity!!.supportFragmentManager.beginTransaction()
            .replace(R.id.container_view, fragment)
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .commit()

    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and does
     * not affect later screens. It is enabled from creation.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Repeats the top-bar arrow's restart and finishAffinity, so system back and
                    // the arrow behave the same.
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
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Edit profile and redeem code pass SETTING_FRAGMENT as the last argument, while the
            // other targets below pass an empty string.
            R.id.edit_profile_tv -> replaceFragment(
                this,
                "EDIT_PROFILE_FRAGMENT",
                R.id.container_view,
                "SETTING_FRAGMENT"
            )
            R.id.redeem_gift_tv -> replaceFragment(
                this,
                "REDEEM_CODE_FRAGMENT",
                R.id.container_view, "SETTING_FRAGMENT"
            )
            // Logged-out users go to login instead of seeing a dialog that would send a request
            // without a token.
            R.id.delete_account_tv -> {
                if (authToken != "") showDialog("delete") else goToLogin(
                    "from_page",
                    "reward_auth"
                )

            }

            // Opens the background-data restriction settings for this package. If no activity
            // handles the intent, the exception is caught and the tap does nothing.
            R.id.disable_tv -> {
                val intent = Intent()
                val packageName: String = requireContext().packageName
                intent.action = Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS
                intent.data = Uri.parse("package:$packageName")
                try {
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            }

            R.id.remove_app_tv -> {
                // isIgnoringBatteryOptimizations exists only from API 23, so on older versions the
                // tap does nothing.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    val intent = Intent()
                    val packageName: String = requireContext().packageName
                    val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
                    // When the app is already exempt from battery optimisation, no request is
                    // shown.
                    if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                }
            }
            // Hides the logout button on the activity's shared top bar before leaving, because
            // setTopBar may have shown it.
            R.id.ads_no_loading_tv -> {
                replaceFragment(
                    this,
                    "IN_APP_PURCHASE_FRAGMENT",
                    R.id.container_view, ""
                )
                (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility =
                    View.GONE
            }

            R.id.ads_loading_info_tv -> {
                replaceFragment(
                    this,
                    "ADS_LOADING_FRAGMENT",
                    R.id.container_view, ""
                )
                (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility =
                    View.GONE
            }

            R.id.dual_wp_tv -> {
                replaceFragment(
                    this,
                    "DUAL_WALLPAPER_FRAGMENT",
                    R.id.container_view, ""
                )
                (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility =
                    View.GONE
            }

            R.id.freezing_wp_tv -> {
                replaceFragment(
                    this,
                    "FREEZING_ISSUE_FRAGMENT",
                    R.id.container_view,
                    ""
                )
            }

            // Shows a dialog built with this context instead of navigating.
            R.id.antiFreeze_tv -> showFreezDialog(requireContext())

            R.id.update_pass_tv -> replaceFragment(
                this,
                "UPDATE_PASSWORD_FRAGMENT",
                R.id.container_view, ""
            )


            R.id.side_banner1 -> {
                if (banner1_url != "" && banner1_url.startsWith("https://") || banner1_url.startsWith(
                        "http://"
                    ) || banner1_url.startsWith("www.")
                ) {
                    if (banner1_url.startsWith("www.")) {
                        val defaultBrowser = Intent(Intent.ACTION_VIEW)
                        defaultBrowser.data = Uri.parse("https://$banner1_url")
                        startActivity(defaultBrowser)
                    } else {
                        val defaultBrowser = Intent(Intent.ACTION_VIEW)
                        defaultBrowser.data = Uri.parse("$banner1_url")
                        startActivity(defaultBrowser)
                    }

                }

            }
            R.id.side_banner2 -> {
                if (banner2_url != "" && banner2_url.startsWith("https://") || banner2_url.startsWith(
                        "http://"
                    ) || banner2_url.startsWith("www.")
                ) {
                    if (banner2_url.startsWith("www.")) {
                        val defaultBrowser = Intent(Intent.ACTION_VIEW)
                        defaultBrowser.data = Uri.parse("https://$banner2_url")
                        startActivity(defaultBrowser)
                    } else {
                        val defaultBrowser = Intent(Intent.ACTION_VIEW)
                        defaultBrowser.data = Uri.parse("$banner2_url")
                        startActivity(defaultBrowser)
                    }

                }
            }

        }
    }

    /**
     * servicesRestarts is called from onPause, onDestroyView and onDestroy, so removing this
     * fragment calls it three times, in that order.
     */
    override fun onDestroy() {
        super.onDestroy()
        servicesRestarts(requireContext())
    }

    /**
     * The fragment is still attached during onDestroyView and onDestroy, so requireContext can
     * return the context in both.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        servicesRestarts(requireContext())
    }

    /**
     * Also runs whenever another activity opened from here, such as system settings or a browser,
     * covers this screen.
     */
    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }


}
