package com.welvatec.epicwallpapers

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import com.squareup.picasso.Picasso
import com.welvatec.epicwallpapers.di.AppModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer
import java.time.Duration

/**
 * Base of the tests that run the app against the stub server. The server starts once, in-process,
 * and epic.server names it before Robolectric creates the Application (BeforeClass runs first).
 */
abstract class StubServerTest {
    companion object {
        val server: StubServer by lazy { StubServer.start(0).also { System.setProperty("epic.server", it.baseUrl()) } }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server
        }
    }

    /**
     * What a device has and Robolectric lacks: an ANDROID_ID, and the sticky connectivity broadcast (a ConnectivityReceiver
     * reports on registration). Each sandbox (graphics mode) starts its own server: the app talks to this test's one.
     */
    @Before
    fun device() {
        System.setProperty("epic.server", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** A device creates the Application once per process, Robolectric once per test: the Picasso singleton it sets goes after each test. */
    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Each Dashboard checks the subscription through AppModule's own client, whose answer is posted to the main looper: the
     * test waits for it, so that it is posted, and dropped, before the next test's looper starts.
     */
    @After
    fun finishSubscriptionCheck() {
        val retrofit = AppModule::class.java.getDeclaredField("verifyRetrofit").apply { isAccessible = true }.get(AppModule) as Retrofit
        val dispatcher = (retrofit.callFactory() as OkHttpClient).dispatcher
        val end = System.currentTimeMillis() + 20000
        while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(5)
    }

    /**
     * Runs the main looper, its clock moving 100 ms a turn, until done() holds; server answers arrive meanwhile. With
     * runMainLooper false it only waits, so that done() can only come from work off the main thread.
     */
    fun runUntil(timeoutMs: Long = 20000, runMainLooper: Boolean = true, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (runMainLooper) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }
}
