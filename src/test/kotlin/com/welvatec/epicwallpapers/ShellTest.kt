/*
 * Robolectric tests of the app shell against the stub server: connectivity dialogs, onboarding,
 * the ad-block wall, a relaunch after a subscription, maintenance mode and the daily reward.
 * Network changes are simulated by swapping the shadow ConnectivityManager's active info and
 * broadcasting CONNECTIVITY_ACTION. Tests that change DashboardActivity's static flags or the
 * server's state reset them afterwards, because both outlive one test. claimDayOne holds the
 * shared steps of the reward tests.
 */
package com.welvatec.epicwallpapers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import com.welvatec.epicwallpapers.ui.activity.AdsBlockDetectActivity
import com.welvatec.epicwallpapers.ui.activity.DailyRewardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.MaintenanceActivity
import com.welvatec.epicwallpapers.ui.activity.SplashActivity
import com.welvatec.epicwallpapers.ui.activity.SupportActivity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen1Activity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen2Activity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen3Activity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen4Activity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen5Activity
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.utils.receiver.ConnectivityReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.net.ServerSocket
import java.time.Duration

/** Connectivity, onboarding, the ad-block wall, relaunch, maintenance and the daily reward, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ShellTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Class name of the next started activity; it throws if nothing was started.
     */
    private fun next(from: Activity): String = shadowOf(from).nextStartedActivity.component!!.className

    /**
     * losing the network opens the no-connection dialog, Splash's and Screen5's; getting it back closes it. Each screen
     * that watches the network unregisters its receivers when it pauses and stops.
     */
    @Test
    fun connectivityWatch() {
        // Splash is set up first, so its receiver is registered when the network drops.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // The current connected info is kept so the network can be restored later.
        val wifi = manager.activeNetworkInfo
        val off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED)
        // Sets the active info, then broadcasts CONNECTIVITY_ACTION so every registered receiver
        // re-reads the state.
        fun network(info: NetworkInfo?) = connectivity.setActiveNetworkInfo(info).also { app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) }
        network(off)
        // Waits for a showing dialog whose welcome_tv is visible, which identifies the
        // no-connection dialog.
        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.run { isShowing && requireViewById<View>(R.id.welcome_tv).visibility == View.VISIBLE } == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        network(wifi)
        runUntil { !dialog.isShowing }
        val screen5 = Robolectric.buildActivity(Screen5Activity::class.java).setup().get()
        network(off)
        runUntil { screen5.dialogs!!.isShowing }
        network(wifi)
        runUntil { !screen5.dialogs!!.isShowing }
        // Counts only ConnectivityReceiver instances, so receivers of other types do not affect
        // the check.
        fun receivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is ConnectivityReceiver }
        val before = receivers()
        for (screen in listOf(SplashActivity::class.java, DashboardActivity::class.java, SupportActivity::class.java, Screen5Activity::class.java))
            // Each screen goes through pause, resume and a second pause before stop and destroy;
            // an equal count afterwards means every registration was matched by an unregistration.
            Robolectric.buildActivity(screen).setup().pause().resume().pause().stop().destroy()
        assertEquals(before, receivers())
    }

    /** Screen1 to Screen5, through the battery exemption, then Skip leads to the dashboard. */
    @Test
    fun onboarding() {
        // Reports the app as already exempt from battery optimizations, so the onboarding flow
        // passes the exemption step.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        var screen: Activity = Robolectric.buildActivity(Screen1Activity::class.java).setup().get()
        for (page in listOf(Screen2Activity::class.java, Screen3Activity::class.java, Screen4Activity::class.java, Screen5Activity::class.java)) {
            // The next button may appear after a delay, so each page waits for it before the
            // click.
            runUntil { screen.requireViewById<View>(R.id.next_btn).visibility == View.VISIBLE }
            screen.requireViewById<View>(R.id.next_btn).performClick()
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(page.name, intent.component!!.className)
            screen = Robolectric.buildActivity(page, intent).setup().get()
        }
        runUntil { screen.requireViewById<View>(R.id.skip_tv).visibility == View.VISIBLE }
        screen.requireViewById<View>(R.id.skip_tv).performClick()
        runUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(DashboardActivity::class.java.name, next(screen))
        // Skipping stores onBoard = "yes" in the app-info preferences.
        assertEquals("yes", app.getSharedPreferences("epic_wallpaper_pref_app_info", 0).getString("onBoard", ""))
    }

    /** the ad-block wall's help and ad-free buttons open the dashboard on those routes. */
    @Test
    fun adBlockWall() {
        val wall = Robolectric.buildActivity(AdsBlockDetectActivity::class.java).setup().get()
        wall.requireViewById<View>(R.id.go_ad_free_btn).performClick()
        // Each button's intent carries its route as an extra whose key and value are the same
        // string.
        assertEquals("from_adBlock", shadowOf(wall).nextStartedActivity.getStringExtra("from_adBlock"))
        wall.requireViewById<View>(R.id.help_btn).performClick()
        assertEquals("help_adBlock", shadowOf(wall).nextStartedActivity.getStringExtra("help_adBlock"))
    }

    /** a relaunch after a subscription, without the one-shot dialog flag, still shows Home. */
    @Test
    fun dashboardAfterSubscription() {
        // The intent has purchasedType but not the dialog flag; Home must still fill the
        // container.
        val intent = Intent(app, DashboardActivity::class.java).putExtra("purchasedType", "Monthly Subscription")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.container_view) is HomeFragment)
    }

    /** while the server reports maintenance, + opens the maintenance notice; its back button closes it. */
    @Test
    fun maintenanceNotice() {
        server.setMaintenance(true)
        try {
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            // The dashboard learns of maintenance from the server, so the test waits for the
            // static flag before tapping add.
            runUntil { DashboardActivity.isMaintenance }
            dashboard.requireViewById<View>(R.id.add_iv).performClick()
            val intent = shadowOf(dashboard).nextStartedActivity
            assertEquals(MaintenanceActivity::class.java.name, intent.component!!.className)
            val notice = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
            notice.requireViewById<View>(R.id.backButton).performClick()
            assertTrue(notice.isFinishing)
        } finally {
            server.setMaintenance(false)
            DashboardActivity.isMaintenance = false
        }
    }

    /** a day's reward is credited once; a second claim the same day is refused. */
    @Test
    fun dailyRewardOncePerDay() {
        val email = "reward@example.com"
        server.addUser("Daily", "Reward", email, "secret123", 0)
        app.getSharedPreferences("epic_wallpaper_pref", 0).edit().putString("token", server.tokenFor(email)).commit()
        fun claim() {
            claimDayOne()
            // todayReward turning true marks the claim as handled, including the refused second
            // claim.
            runUntil { DashboardActivity.todayReward }
        }
        claim()
        val gems = server.gems(email)
        assertTrue(gems > 0)
        claim()
        // The second claim on the same day leaves the balance unchanged.
        assertEquals(gems, server.gems(email))
    }

    /** a claim that can't reach the server says so. */
    @Test
    fun dailyRewardOffline() {
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there;
        // device() restores the real server address before the next test.
        System.setProperty("epic.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        app.getSharedPreferences("epic_wallpaper_pref", 0).edit().putString("token", "offline").commit()
        val screen = claimDayOne()
        runUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == "Network Issue" }
    }

    /** Opens the reward board on day one, unclaimed, and claims it after the rewarded ad. */
    private fun claimDayOne(): DailyRewardActivity {
        // Resets the static counters so the board opens on day one, unclaimed.
        DashboardActivity.rewardCount = 0
        DashboardActivity.todayReward = false
        val screen = Robolectric.buildActivity(DailyRewardActivity::class.java).setup().get()
        // Lets one second of posted work run before the day button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.binding.day1Btn.performClick()
        screen.binding.adsBtn.performClick()
        return screen
    }
}
