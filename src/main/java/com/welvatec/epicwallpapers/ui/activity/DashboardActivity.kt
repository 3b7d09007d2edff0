/*
 * Hosts the main screen and the fragments swapped into R.id.container_view. On creation it picks
 * the first fragment from the launch intent's extras and shared preferences, then builds the
 * no-connection dialog, starts collecting three view-model flows and wires the bar buttons. A
 * created subscription leads through SubscriptionCreatedCollector to a gems deposit, and a
 * successful deposit leads through GemsDepositCollector back to showCheersDialog here.
 * Connectivity broadcasts reach onNetworkConnectionChanged, which shows or dismisses that dialog.
 * The companion object keeps subscription, reward, maintenance and theme values for the whole
 * process, not just one activity instance.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.animation.LayoutTransition
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.denzcoskun.imageslider.models.SlideModel
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.data.viewModel.SubscriptionViewModel
import com.welvatec.epicwallpapers.databinding.ActivityDashboardBinding
import com.welvatec.epicwallpapers.databinding.NoConnectionLayoutBinding
import com.welvatec.epicwallpapers.databinding.ShowCheersDialogBinding
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.ui.fragment.ads_loading.AdLoadingFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.LoginFragment
import com.welvatec.epicwallpapers.ui.fragment.favourite.FavouriteFragment
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.ui.fragment.request.RequestFragment
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import com.welvatec.epicwallpapers.utils.receiver.ConnectivityReceiver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class DashboardActivity : Hilt_DashboardActivity(), View.OnClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Assigned first thing in onCreate; every routing, dialog and animation method reads it, so
     * none may run before that.
     */
    lateinit var bindingDashboard: ActivityDashboardBinding
    /**
     * The no-connection dialog, created but not shown by showNetworkMessage; stays null until
     * then, so the ?. calls in onNetworkConnectionChanged do nothing before it exists.
     */
    private var dialogs: AlertDialog? = null
    /**
     * Set when the add button starts the expand; the collapse branch of animationOnButton reads it
     * to decide whether to clear the button image or load the plus icon.
     */
    private var isChange = false
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    private lateinit var sharedPreferences: SharedPreferences
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Internal so SubscriptionCreatedCollector can request the gems deposit through this same view
     * model instance.
     */
    internal val requestWallPaperViewModel: RequestWallPaperViewModel by viewModels()
    /**
     * True while the add button is in its round form; animationOnButton stores here the opposite
     * of the state it was asked for.
     */
    private var isCollapsed = true
    /**
     * True while the add button is round; a tap then expands it, and when false a tap opens the
     * make-a-request fragment instead.
     */
    private var isClick = true
    val imageList = ArrayList<SlideModel>()
    /**
     * Read from the "token" preference in getSharedPrefValue and sent by
     * SubscriptionCreatedCollector as a Bearer header.
     */
    internal var authToken = ""
    // Registered in onStart and in onResume, and unregistered in onStop and in onPause.
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Kept separate from connectivityReceiver so each register and unregister pair acts on its own
     * receiver object.
     */
    private val resumeConnectivityReceiver = ConnectivityReceiver()

    /**
     * Companion values outlive any one activity instance and are shared by every instance, so a
     * restarted DashboardActivity sees what the previous one set.
     */
    companion object {
        var no_of_gems = 0
        var is_purchased = false
        var duration = 0
        var purchaseTime: Long? = null
        var todayReward = false
        var isMaintenance = false
        var rewardCount = 0
        var adsViewCount = 0
        var totalAds = 0
        var backGroundColor: String = ""
        var themeColor: String = ""
        var textColor: String = ""
        var fromAdminSubs = true
        var claimDay: String = ""
        var serviceRestart = ""
        var android_id: String = ""
        // Alias over isMaintenance; reading or writing it changes the same backing value.
        var maintenance: Boolean get() = isMaintenance
            @JvmName("maintenanceSet") set(value) { isMaintenance = value }
        // The Fn JvmNames keep these functions from clashing on the JVM with the getters and
        // setters generated for the companion properties of the same names, such as setTodayReward
        // for todayReward.
        @JvmName("isMaintenanceFn") fun isMaintenance() = isMaintenance
        @JvmName("is_purchasedFn") fun is_purchased() = is_purchased
        @JvmName("set_purchasedFn") fun set_purchased(value: Boolean) { is_purchased = value }
        @JvmName("setMaintenanceFn") fun setMaintenance(value: Boolean) { isMaintenance = value }
        @JvmName("setTodayRewardFn") fun setTodayReward(value: Boolean) { todayReward = value }
        @JvmName("setRewardCountFn") fun setRewardCount(value: Int) { rewardCount = value }
        @JvmName("setClaimDayFn") fun setClaimDay(value: String) { claimDay = value }
        @JvmName("setFromAdminSubsFn") fun setFromAdminSubs(value: Boolean) { fromAdminSubs = value }
        @JvmName("setDurationFn") fun setDuration(value: Int) { duration = value }
        @JvmName("setBackGroundColorFn") fun setBackGroundColor(value: String) { backGroundColor = value }
        @JvmName("setThemeColorFn") fun setThemeColor(value: String) { themeColor = value }
        @JvmName("setTextColorFn") fun setTextColor(value: String) { textColor = value }
    }

    /**
     * Paired with the unregister in onStop; the receiver listens for the platform
     * CONNECTIVITY_ACTION broadcast.
     */
    override fun onStart() {
        registerReceiver(
            connectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before getSharedPrefValue, because its routes call hideBottombar,
        // which reads bindingDashboard.
        bindingDashboard = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(bindingDashboard.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Also initialises sharedPreferences, which the click listeners set up in btnClickInitial
        // read, so it must run before any tap can happen.
        getSharedPrefValue()
        // Builds the dialog here, before onStart registers the receiver, so connectivity callbacks
        // find it in place.
        showNetworkMessage()
        subscribeObservers()
        bindingDashboard.bottomTv.isEnabled = false
        //This method is used initialize click_listener
        btnClickInitial()
    }

    /**
     * launchWhenStarted suspends each collection while the activity is below STARTED. collect
     * suspends until its flow completes, so each flow needs its own launched coroutine.
     */
    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            subscriptionViewModel.createSubSptFlow.collect(
                SubscriptionCreatedCollector(
                    this@DashboardActivity
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            // The cancel collector is a shared object, while the other two get a fresh collector
            // bound to this activity.
            subscriptionViewModel.cancelSubSptFlow.collect(CancelSubscriptionCollector)
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsDepositFlow.collect(
                GemsDepositCollector(
                    this@DashboardActivity
                )
            )
        }

    }

    /**
     * Called by GemsDepositCollector after a deposit answered with code 200. The dialog cannot be
     * cancelled, so its update button is the only way out of it.
     */
    internal fun showCheersDialog() {
        val builder = AlertDialog.Builder(this)
        val dialogBinding =
            ShowCheersDialogBinding.bind(
                LayoutInflater.from(this).inflate(R.layout.show_cheers_dialog, null)
            )
        builder.setView(dialogBinding.root)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
        // duration 1 shows the monthly text; any other value, including 0, shows the yearly text.
        if (duration == 1) {
            dialogBinding.yearlySubsText.visibility = View.GONE
            dialogBinding.monthlySubsText.visibility = View.VISIBLE
        } else {
            dialogBinding.yearlySubsText.visibility = View.VISIBLE
            dialogBinding.monthlySubsText.visibility = View.GONE
        }
        dialogBinding.updateButton.setOnClickListener {
            alertDialog.dismiss()
            // Restarts DashboardActivity with purchasedType "Monthly Subscription", so the new
            // instance takes the first branch of getSharedPrefValue and shows the premium dialog
            // only if the "showDialog" preference is still true.
            val i = Intent(applicationContext, DashboardActivity::class.java)
            i.putExtra("purchasedType", "Monthly Subscription")
            i.putExtra("gems", no_of_gems)
            startActivity(i)
            finish()
        }
    }

    /**
     * Loads the preferences and the auth token, then routes on the launch extras. Each key is
     * tested in a fixed order with a "" default, so a missing key never matches and the first
     * match wins. For example, extras purchasedType "In_App_purchase" and gems 50 with
     * "showDialog" true clear the flag, show a gift dialog reading "50" and open home. With no
     * extras, or no matching key, the home fragment opens.
     */
    private fun getSharedPrefValue() {
        sharedPreferences = getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        authToken = sharedPreferences.getString("token", "").toString()
        var isShowDialog = sharedPreferences.getBoolean("showDialog", false)
        val extras = intent.extras
        if (extras != null) {
            if (extras.getString("purchasedType", "") == "Monthly Subscription") {
                if (isShowDialog) {
                    // The flag is cleared before the dialog shows, so a later launch with the same
                    // extras skips the dialog.
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("showDialog", false)
                    editor.apply()
                    showDialog()
                }
                goToHomeFragment()
            } else if (extras.getString("purchasedType", "") == "In_App_purchase") {
                if (isShowDialog) {
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("showDialog", false)
                    editor.apply()
                    val gemCount = extras.getInt("gems", 0)
                    showGiftDialog(gemCount.toString())
                }
                goToHomeFragment()
            } else if (extras.getString("change_fragment", "") == "playlist") {
                // The playlist and dualWalls requests and the from_adBlock_auth case all open the
                // same in-app purchase fragment.
                replaceFragment(this, "IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "")
                hideBottombar()
            } else if (extras.getString("change_fragment", "") == "dualWalls") {
                replaceFragment(this, "IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "")
                hideBottombar()
            } else if (extras.getString("change_fragment", "") == "unlock_hd") {
                replaceFragment(this, "PURCHASE_GEMS_FRAGMENT", R.id.container_view, "")
                hideBottombar()
            } else if (extras.getString("from_onBoard", "") == "fob") {
                // Each login route passes its origin under "from_page" so LoginFragment receives
                // the value that sent it there.
                goToLogin("from_page", "fob")
                hideBottombar()
            } else if (extras.getString("from_adBlock", "") == "from_adBlock") {
                goToLogin("from_page", "from_adBlock")
                hideBottombar()
            } else if (extras.getString("from_adBlock", "") == "from_adBlock_auth") {
                replaceFragment(this, "IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "")
                hideBottombar()
            } else if (extras.getString("reward_auth", "") == "reward_auth") {
                goToLogin("from_page", "reward_auth")
                hideBottombar()
            } else if (extras.getString("help_adBlock", "") == "help_adBlock") {
                // AdLoadingFragment gets the same "help_adBlock" value as an argument.
                val fragment = AdLoadingFragment()
                val bundle = Bundle()
                bundle.putString("help_adBlock", "help_adBlock")
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container_view, fragment)
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .commitNow()
                hideBottombar()
            } else {
                goToHomeFragment()
            }

        } else {
            goToHomeFragment()
        }
    }

    /**
     * Builds a LoginFragment with a single string argument. commitNow runs the replace
     * synchronously, so the fragment is in place when this returns.
     */
    private fun goToLogin(key: String, value: String) {
        val fragment = LoginFragment()
        val bundle = Bundle()
        bundle.putString(key, value)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_view, fragment)
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .commitNow()
    }

    /**
     * Home always receives the fixed arguments key "DBA" and first "first". commitNow makes the
     * swap finish before onCreate moves on.
     */
    private fun goToHomeFragment() {
        val fragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("key", "DBA")
        bundle.putString("first", "first")
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_view, fragment).commitNow();
    }

    override fun onResume() {
        super.onResume()
        // register connection status listener
        ConnectivityReceiver.connectivityReceiverListener = this
        // Paired with the unregister in onPause.
        registerReceiver(
            resumeConnectivityReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    /**
     * Reuses the gift layout and puts the given gem count in its message text; the user can cancel
     * it.
     */
    private fun showGiftDialog(gemsCount: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val giftView = LayoutInflater.from(this).inflate(R.layout.gem_gift_show_dialog, null)
        dialogBuilder.setView(giftView)
        dialogBuilder.setCancelable(true)
        val giftDialog = dialogBuilder.create()
        val textView = giftView.findViewById<TextView>(R.id.gems_message_tv)
        textView.text = gemsCount.toString()
        giftDialog.show()
    }

    /**
     * Same gift layout as showGiftDialog, but with the premium Lottie animation and a fixed
     * welcome text in place of a count.
     */
    private fun showDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val giftView = LayoutInflater.from(this).inflate(R.layout.gem_gift_show_dialog, null)
        dialogBuilder.setView(giftView)
        dialogBuilder.setCancelable(true)
        val giftDialog = dialogBuilder.create()
        val textView = giftView.findViewById<TextView>(R.id.gems_message_tv)
        val enjoyLottie = giftView.findViewById<LottieAnimationView>(R.id.lotie)
        enjoyLottie.setAnimation(R.raw.vip_lottie_loadings)
        textView.text = "Welcome to Epic PREMIUM"
        giftDialog.show()
    }

    /**
     * The add, favourite and search buttons route through onClick; the top bar buttons use their
     * own lambdas.
     */
    private fun btnClickInitial() {
        bindingDashboard.addIv.setOnClickListener(this)
        bindingDashboard.favouriteIv.setOnClickListener(this)
        bindingDashboard.searchIv.setOnClickListener(this)

        bindingDashboard.topBar.purchaseGemsIv.setOnClickListener {
            // userId falls back to 0 when none is stored, and that value is still sent with the
            // event.
            val userID = sharedPreferences.getInt("userId", 0)
            eventOccur("home_screen_gem_packs_click", "gem packs button click", userID, this)
            // Under maintenance the gems screen is replaced by MaintenanceActivity; otherwise the
            // purchase fragment opens and the bottom bar slides away.
            if (!isMaintenance) {
                Log.d("isMaintenance", "$isMaintenance")
                replaceFragment(this, "PURCHASE_GEMS_FRAGMENT", R.id.container_view, "")
                hideBottombar()
            } else {
                Log.d("isMaintenance", "$isMaintenance")
                startActivity(Intent(this, MaintenanceActivity::class.java))
            }
        }
        bindingDashboard.topBar.inAppIv.setOnClickListener {
            val userID = sharedPreferences.getInt("userId", 0)
            eventOccur("home_screen_remove_ads_click", "remove_ads button click", userID, this)
            if (!isMaintenance) {
                AdBlockerListener.isAdsBlock = false
                replaceFragment(this, "IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "")
                hideBottombar()
            } else {
                startActivity(Intent(this, MaintenanceActivity::class.java))
            }
        }
        bindingDashboard.topBar.profileIv.setOnClickListener {
            replaceFragment(this, "SETTING_FRAGMENT", R.id.container_view, "")
            hideBottombar()
        }
        bindingDashboard.topBar.dailyRewardIv.setOnClickListener {
            startActivity(Intent(applicationContext, DailyRewardActivity::class.java))
        }
    }

    /**
     * v!! throws if the view is null. The ids match the three buttons registered in
     * btnClickInitial.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.add_iv -> {
                val userID = sharedPreferences.getInt("userId", 0)
                eventOccur("home_screen_button_plus_click", "plus button click", userID, this)
                if (!isMaintenance) {
                    // Both neighbouring icons are reset to white, so neither stays highlighted
                    // while the request flow is open.
                    bindingDashboard.searchIv.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    bindingDashboard.favouriteIv.setColorFilter(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.white
                        )
                    )
                    // The first tap expands the add button and opens RequestFragment. A tap while
                    // it is expanded, when isClick is false, opens the make-a-request fragment
                    // instead.
                    if (isClick) {
                        isChange = true
                        animationOnButton(isCollapsed)
                    } else {
                        replaceFragment(this, "MAKE_A_REQUEST_FRAGMENT", R.id.container_view, "")
                        hideBottombar()
                    }
                } else {
                    startActivity(Intent(this, MaintenanceActivity::class.java))
                }
            }
            R.id.search_iv -> {
                // The tapped icon is tinted colorPrimary and the other one white, marking which
                // screen is active.
                bindingDashboard.searchIv.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                bindingDashboard.favouriteIv.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                )
                replaceFragment(this, "SEARCH_FRAGMENT", R.id.container_view, "")
            }
            R.id.favourite_iv -> {
                bindingDashboard.searchIv.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.white
                    )
                )
                bindingDashboard.favouriteIv.setColorFilter(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                // Stores "0" under "from_view" before FavouriteFragment opens.
                val editor = sharedPreferences.edit()
                editor.putString("from_view", "0")
                editor.apply()
                val fragmentFavourite = FavouriteFragment()
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.anim.sliding_in_left,
                        R.anim.sliding_out_right
                    )
                    .replace(R.id.container_view, fragmentFavourite)
                    .commitNow()
            }
        }
    }

    /**
     * Moves the bar container down by its own height over 500 ms. fillAfter keeps it drawn there,
     * but the view keeps its layout position and VISIBLE state.
     */
    fun hideBottombar() {
        val view = bindingDashboard.rootContainer as View
        slideDown(view)
    }

    /**
     * The parameter shadows the isCollapsed field. With true, the button expands into a text bar
     * and RequestFragment opens; with false, it returns to a 70sdp circle and the icons fade back
     * in. The field then becomes the opposite of the argument, so calling with true leaves it
     * false no matter what it held before.
     */
    fun animationOnButton(isCollapsed: Boolean) {

        if (isCollapsed) {
            bindingDashboard.addIv.setBackgroundResource(R.drawable.circle_color)
            bindingDashboard.addIv.setImageResource(0)
            // A 100 ms fade with fillAfter keeps search and favourite hidden after the animation
            // ends.
            AlphaAnimation(1f, 0f).apply {
                duration = 100
                fillAfter = true
            }.also { bindingDashboard.searchIv.startAnimation(it) }
            AlphaAnimation(1f, 0f).apply {
                duration = 100
                fillAfter = true
            }.also { bindingDashboard.favouriteIv.startAnimation(it) }
            // The width and height are changed in place on the existing params and take effect
            // when the params are reassigned below.
            bindingDashboard.addIv.layoutParams.apply {
                width = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._250sdp)
                height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._35sdp)
            }
            bindingDashboard.bottomTv.layoutParams.apply {
                height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._36sdp)
            }

            (bindingDashboard.addIv.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._16sdp)
                )
            }.also { bindingDashboard.addIv.layoutParams = it }
            // Runs after 520 ms, just past the 500 ms layout transition that applyLayoutTransition
            // installs, and swaps the button to its text drawable.
            Handler(Looper.getMainLooper()).postDelayed({
                bindingDashboard.addIv.setBackgroundResource(R.drawable.text_btn)
                Glide.with(applicationContext).load(R.drawable.text_btn)
                    .into(bindingDashboard.addIv)
            }, 520)
            //Open Request Fragment with Slide Animation
            val fragment = RequestFragment();
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
                .replace(R.id.container_view, fragment)
                .commitNow()

            // From now on an add tap opens the make-a-request fragment instead of expanding again.
            isClick = false
        } else {
            bindingDashboard.addIv.setBackgroundResource(R.drawable.circle_add)
            // Coming from an add tap, the image is cleared and the flag is reset here. Otherwise
            // the plus icon loads at once.
            if (isChange) {
                bindingDashboard.addIv.setImageResource(0)
                isChange = false
            } else {
                Glide.with(applicationContext).load(R.drawable.ic_plus_white)
                    .into(bindingDashboard.addIv)
            }
            bindingDashboard.addIv.layoutParams.apply {
                width = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._70sdp)
                height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._70sdp)
            }
            bindingDashboard.bottomTv.layoutParams.apply {
                height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp)
            }
            (bindingDashboard.addIv.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The bottom margin drops to 0, against 16sdp in the expanded form.
                setMargins(
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._30sdp),
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp),
                    0
                )
            }.also { bindingDashboard.addIv.layoutParams = it }
            Handler(Looper.getMainLooper()).postDelayed({
                bindingDashboard.addIv.setBackgroundResource(R.drawable.circle_add)
                Glide.with(applicationContext).load(R.drawable.ic_plus_white)
                    .into(bindingDashboard.addIv)
                // isChange is reset in the synchronous branch above, so this block sees true only
                // if it was set again during the 700 ms delay; then the icons fade in over one
                // second.
                if (isChange) {
                    AlphaAnimation(0f, 1f).apply {
                        duration = 1000
                        fillAfter = true
                    }.also { bindingDashboard.searchIv.startAnimation(it) }
                    AlphaAnimation(0f, 1f).apply {
                        duration = 1000
                        fillAfter = true
                    }.also { bindingDashboard.favouriteIv.startAnimation(it) }
                    isChange = false
                } else {
                    // A zero-length fade with fillAfter makes the icons visible again at once.
                    AlphaAnimation(0f, 1f).apply {
                        duration = 0
                        fillAfter = true
                    }.also { bindingDashboard.searchIv.startAnimation(it) }
                    AlphaAnimation(0f, 1f).apply {
                        duration = 0
                        fillAfter = true
                    }.also { bindingDashboard.favouriteIv.startAnimation(it) }
                }
            }, 700)
            isClick = true
        }
        this.isCollapsed = !isCollapsed
        applyLayoutTransition()
    }

    /**
     * Enables 500 ms CHANGING animations on the root container, so later size and position changes
     * of its children animate.
     */
    private fun applyLayoutTransition() {
        LayoutTransition().apply {
            setDuration(500)
            enableTransitionType(LayoutTransition.CHANGING)
        }.also { bindingDashboard.rootContainer.layoutTransition = it }
    }

    /**
     * Disconnected shows the dialog; connected with the message "SUSPENDED" shows a
     * slow-connection snackbar; any other connected message dismisses the dialog.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean, msg: String) {
        Log.d("netttttttt", msg)
        try {
            if (!isConnected) {
                dialogs?.show()
            } else if (msg == "SUSPENDED") {
                Snackbar.make(
                    bindingDashboard.root,
                    "Your internet connection is pretty slow.",
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                dialogs?.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            Log.d("BadTokenException", e.toString())
        }
    }

    /**
     * Builds the dialog without showing it. Its button opens the Wi-Fi settings in a new task and
     * closes the dialog.
     */
    private fun showNetworkMessage() {
        val builder = AlertDialog.Builder(this)
        val dialogView = NoConnectionLayoutBinding.bind(
            LayoutInflater.from(applicationContext).inflate(R.layout.no_connection_layout, null)
        )
        builder.apply {
            setView(dialogView.root)
            setCancelable(true)
        }
        dialogView.lottie.setAnimation(R.raw.no_internet)
        dialogs = builder.create()
        dialogView.updateAppBtn.setOnClickListener {
            val dialogIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(dialogIntent)
            dialogs?.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        unregisterReceiver(connectivityReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also called in onPause, so it runs on every pause and again on destroy.
        servicesRestarts(this)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        unregisterReceiver(resumeConnectivityReceiver)
        servicesRestarts(this)
    }

    /**
     * Sets the view to VISIBLE and moves it up from its own height back to its place over 500 ms,
     * the reverse of slideDown.
     */
    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0F, 0F, view.height.toFloat(), 0F
        )
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    fun slideDown(view: View) {
        // The offset uses the current height, so a view not yet measured has height 0 and does not
        // move.
        val animate = TranslateAnimation(
            0F, 0F, 0F, view.height.toFloat()
        )
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }
}
