/*
 * Drives the app from the launcher intent through SplashActivity and checks where start-up lands,
 * against the stub server that StubServerTest starts. launch builds a fresh Splash carrying the
 * launcher action and category. The tests then run the main looper until Splash has started its
 * next activity or set its check flag. The update-dialog test points epic.server at a second
 * server for one launch and afterwards restores the shared one.
 */
package com.welvatec.epicwallpapers

import android.content.Intent
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.SplashActivity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen1Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

/** Start-up from the launcher, which is also the start (README: mvn -o test -Dtest=AppStartTest#start). */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StubServerTest() {

    private fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        // setup() takes the activity through create, start and resume, so the returned Splash is
        // already visible.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** A first launch with a top version the app accepts reaches onboarding; a returning user's, one Dashboard. */
    @Test
    fun start() {
        val splash = launch()
        // peek waits without consuming the intent, so the next line can still take it.
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val reached = shadowOf(splash).nextStartedActivity.component!!.className
        println("Reached: $reached")
        assertEquals(Screen1Activity::class.java.name, reached)
        // Relaunched as a returning user, isAdBlock stored "no" or not stored (the banner check first):
        // one Dashboard for the launch's four app-info answers.
        val info = RuntimeEnvironment.getApplication().getSharedPreferences("epic_wallpaper_pref_app_info", 0)
        for (adBlock in listOf("no", null)) {
            // SharedPreferences removes a key when putString is given null, so the second pass
            // runs with isAdBlock absent rather than empty.
            info.edit().putString("onBoard", "yes").putString("isAdBlock", adBlock).commit()
            val again = launch()
            var turns = 0
            // No single activity is awaited here because the assertion counts them. done() is
            // called once before each idle, so 150 idles of 100 ms let 15 s of looper time pass,
            // and a late second start would still be caught.
            runUntil { ++turns > 150 }
            // generateSequence stops at the first null, which drains every started intent in
            // order. The list must hold exactly one Dashboard.
            assertEquals(listOf(DashboardActivity::class.java.name), generateSequence { shadowOf(again).nextStartedActivity }.map { it.component!!.className }.toList())
        }
    }

    /** A top version above the app's own shows the update dialog instead. */
    @Test
    fun tooOldVersionShowsUpdateDialog() {
        val newer = StubServer.start(0).apply { addVersion(307.0) }
        // The property is read when Splash asks the server, so it is set before launch.
        System.setProperty("epic.server", newer.baseUrl())
        try {
            val splash = launch()
            // The test waits on Splash's own check flag because an update dialog starts no
            // activity to wait for.
            runUntil { splash.isCheck }
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        } finally {
            // epic.server is process-wide, so the shared server is restored for the rest of the
            // class even when the assertion fails.
            System.setProperty("epic.server", server.baseUrl())
            newer.stop()
        }
    }
}
