/*
 * Robolectric tests that drive the wallpaper preview and the flows it starts against the
 * in-process stub server inherited from StubServerTest. The wallpaper and videoBytes helpers read
 * the server's catalogue over plain HTTP, outside the app. Every file or count the app produces is
 * checked against what the server itself serves. The preview helper builds FullVideoViewActivity
 * from one catalogue entry's id, url and name. Each test waits with runUntil, which idles the main
 * looper while server replies arrive on other threads.
 */
package com.welvatec.epicwallpapers

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvatec.epicwallpapers.services.Android12LiveWallpaperService
import com.welvatec.epicwallpapers.services.FfmpegService
import com.welvatec.epicwallpapers.services.PlaylistLiveWallpaperService
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.YoutubePlayerActivity
import com.welvatec.epicwallpapers.ui.fragment.ads_loading.AdLoadingFragment
import com.welvatec.epicwallpapers.ui.fragment.dualWallpaper.DualWallpaperSetFragment
import com.welvatec.epicwallpapers.ui.fragment.freez.FreezingIssueFragment
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewActivity
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.ProgressBarActivity
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.ui.fragment.playlistWallpaper.PlaylistWallpaperFragment
import com.welvatec.epicwallpapers.utils.replaceFragment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.net.URL

/** The preview and what it sets up, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest : StubServerTest() {
    /**
     * The Robolectric Application for the current test; its shared preferences are how tests hand
     * the app a token or a setting before a screen reads them.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * DashboardActivity's flags are static and outlive a test, so each test starts with
     * todayReward true. free() clears both flags afterwards, and tests that need a purchase set
     * is_purchased themselves.
     */
    @Before
    fun rewardSeen() {
        DashboardActivity.todayReward = true
    }

    @After
    fun free() {
        DashboardActivity.is_purchased = false
        DashboardActivity.todayReward = false
    }

    /**
     * Writes the server's token for an existing user under "token" with commit(), which is
     * synchronous, so the value is stored before the next activity reads it; the token is returned
     * so tests can query user endpoints.
     */
    private fun signIn(email: String): String {
        val token = server.tokenFor(email)
        app.getSharedPreferences("epic_wallpaper_pref", 0).edit().putString("token", token).commit()
        return token
    }

    /**
     * Without a token the public list is read; with one, the user list, which carries per-user
     * fields such as likes_count and favorite. first() throws if no entry has exactly this name.
     */
    private fun wallpaper(name: String, token: String? = null): JsonObject {
        val path = if (token == null) "api/public/live-wallpapers" else "api/user/live-wallpapers"
        val connection = URL(server.baseUrl() + path).openConnection()
        if (token != null) connection.setRequestProperty("Authorization", "Bearer $token")
        return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["payload"]
            .asJsonArray.map { it.asJsonObject }.first { it["name"].asString == name }
    }

    /**
     * The bytes the server serves for a wallpaper's original video, the reference against which
     * files written by the app are compared.
     */
    private fun videoBytes(name: String) = URL(wallpaper(name)["video"].asJsonObject["original_url"].asString).readBytes()

    /**
     * The intent carries the extras id, url and videoName taken from the public entry, and setup()
     * runs the activity through create, start and resume.
     */
    private fun preview(name: String): FullVideoViewActivity {
        val w = wallpaper(name)
        val intent = Intent(app, FullVideoViewActivity::class.java).putExtra("id", w["id"].asInt)
            .putExtra("url", w["video"].asJsonObject["original_url"].asString).putExtra("videoName", name)
        return Robolectric.buildActivity(FullVideoViewActivity::class.java, intent).setup().get()
    }

    /** from Home's grid to the preview; like and favourite reach the server; the YouTube page opens; HD with no gems is refused. */
    @Test
    fun previewFromHome() {
        // The last argument is the gem balance; with 0 gems the HD step at the end is expected to
        // be refused.
        server.addUser("Pre", "View", "preview@example.com", "secret123", 0)
        val token = signIn("preview@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val home = dashboard.supportFragmentManager.findFragmentById(R.id.container_view) as HomeFragment
        // Home fills gifList from the server asynchronously, so the test idles the looper until
        // the grid has data.
        runUntil { home.gifList.isNotEmpty() }
        val item = home.gifList.first { it.name == "Fire Dragon" }
        // The click handler is called directly; the started preview intent is only recorded by the
        // shadow, so the test builds the activity from it.
        home.onClick(item.id!!, 0, item.video!!.originalUrl!!, "", item.name!!, "")
        runUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(FullVideoViewActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(FullVideoViewActivity::class.java, intent).setup().get()
        // 200 is the server's like count for Fire Dragon before any click; the check on the next
        // wait expects one more after one like.
        runUntil { screen.binding.likesCountTv.text == "200" }
        screen.binding.likeButtonLayout.performClick()
        screen.binding.favouriteButtonLayout.performClick()
        // Polls the signed-in user's catalogue until the server has recorded both the like (200 to
        // 201) and the favourite.
        runUntil { wallpaper("Fire Dragon", token).run { this["likes_count"].asInt == 201 && this["favorite"].asBoolean } }
        screen.binding.youtubeBtn.performClick()
        val youtube = Robolectric.buildActivity(YoutubePlayerActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("Fire Dragon", youtube.videoDesc.text.toString())
        assertEquals(item.urlLink, shadowOf(youtube.webView).lastLoadedUrl)
        screen.binding.hdWpBtn.performClick()
        // Confirms the HD dialog; the test then expects a new alert whose message is the
        // boost-with-gem-pack string, because this user has 0 gems.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<android.view.View>(R.id.yes_button).performClick()
        runUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message == app.getString(R.string.boost_your_requests_with_gem_pack) }
    }

    /** after the rewarded ad the video is file.mp4 and the chosen service's picker opens. */
    @Test
    fun setWallpaper() {
        // With V_12_COMPATIBILITY true, the picker is expected to name
        // Android12LiveWallpaperService, as asserted below.
        app.getSharedPreferences("epic_wallpaper_pref", 0).edit().putBoolean("V_12_COMPATIBILITY", true).commit()
        val screen = preview("Dark Sky")
        // The watch-ad button is clicked only once the rewarded ad has loaded.
        runUntil { screen.rewardedAds != null }
        screen.binding.watchAdTv.performClick()
        runUntil { shadowOf(screen).peekNextStartedActivity()?.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
        val picker = shadowOf(screen).nextStartedActivity
        assertEquals(Android12LiveWallpaperService::class.java.name,
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        // The copy saved as file.mp4 must match the served video byte for byte.
        assertArrayEquals(videoBytes("Dark Sky"), File(app.filesDir, "file.mp4").readBytes())
    }

    /** the dual set-up writes the chosen video as home_wp.mp4 and lock_wp.mp4, off the main thread. */
    @Test
    fun dualWallpaper() {
        signIn("demo@example.com")
        // Set for this test only; free() resets it.
        DashboardActivity.is_purchased = true
        val screen = preview("Ocean Waves")
        screen.binding.dualWpBtn.performClick()
        runUntil { screen.supportFragmentManager.findFragmentById(R.id.full_video_activity) is DualWallpaperSetFragment }
        val dual = screen.supportFragmentManager.findFragmentById(R.id.full_video_activity) as DualWallpaperSetFragment
        dual.binding.thumbnail2Button.performClick()
        dual.binding.thumbnail1Button.performClick()
        val home = File(app.filesDir, "home_wp.mp4")
        val lock = File(app.filesDir, "lock_wp.mp4")
        // With runMainLooper false the looper never runs, so both files can only fill from work
        // done off the main thread.
        runUntil(runMainLooper = false) { home.length() > 0 && lock.length() > 0 }
        // The looper is then idled until both progress bars are hidden, so the copies have
        // finished before their bytes are compared.
        runUntil { dual.binding.prog1.visibility == android.view.View.GONE && dual.binding.prog2.visibility == android.view.View.GONE }
        assertArrayEquals(videoBytes("Ocean Waves"), home.readBytes())
        assertArrayEquals(videoBytes("Ocean Waves"), lock.readBytes())
    }

    /** a playlist slot is stored encrypted and the playlist service decrypts it to the same bytes. */
    @Test
    fun playlist() {
        signIn("demo@example.com")
        DashboardActivity.is_purchased = true
        val screen = preview("Forest Rain")
        screen.binding.playlistBtn.performClick()
        runUntil { screen.supportFragmentManager.findFragmentById(R.id.full_video_activity) is PlaylistWallpaperFragment }
        val playlist = screen.supportFragmentManager.findFragmentById(R.id.full_video_activity) as PlaylistWallpaperFragment
        playlist.binding.thumbnail1Button.performClick()
        val slot = File(app.cacheDir, "javascript01")
        runUntil { slot.length() > 0 }
        val original = videoBytes("Forest Rain")
        // The stored slot must differ from the served bytes, showing the video is not kept in
        // plain form.
        assertFalse(original.contentEquals(slot.readBytes()))
        val service = Robolectric.setupService(PlaylistLiveWallpaperService::class.java)
        // decFile is private, so it is reached by reflection with its four-parameter signature.
        val decFile = PlaylistLiveWallpaperService::class.java.getDeclaredMethod(
            "decFile", File::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
        // The service decrypts the slot with the same two key strings; its output must equal the
        // original video.
        val plain = decFile.invoke(service, slot, "temp1", "YOUR_SECRET_KEY", "YOUR_SPACE_KEY") as File
        assertArrayEquals(original, plain.readBytes())
    }

    /** a split in two parts runs through FfmpegService to the finished result screen. */
    @Test
    fun splitVideo() {
        val input = File(app.cacheDir, "input.mp4").apply { writeBytes(videoBytes("Snow Peak")) }
        val parts = arrayListOf(File(app.cacheDir, "part1.mp4").path, File(app.cacheDir, "part2.mp4").path)
        val service = Robolectric.buildService(FfmpegService::class.java).create().get()
        // Makes any bindService to FfmpegService receive this service's binder, so the activity
        // and the test share one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, FfmpegService::class.java), service.onBind(null))
        val intent = Intent(app, ProgressBarActivity::class.java).putExtra("type", "splitvideo2parts")
            .putExtra("inputPath", input.path).putStringArrayListExtra("filePaths", parts)
            .putExtra("split_sec", 2).putExtra("duration", 4L)
        val screen = Robolectric.buildActivity(ProgressBarActivity::class.java, intent).setup().get()
        // The activity's startService is only recorded by the shadow; the test delivers that
        // intent itself, with startId 1.
        service.onStartCommand(shadowOf(screen).nextStartedService, 0, 1)
        runUntil { screen.findViewById<android.widget.ProgressBar>(R.id.progressbar).progress == 100 }
        parts.forEach { assertArrayEquals(input.readBytes(), File(it).readBytes()) }
        // the same running service splits in parts twice, writing every part each time
        for (run in 1..2) {
            // The later runs use startIds 2 and 3 on the same instance, checking that a second
            // split still writes every output.
            val outputs = arrayListOf(File(app.cacheDir, "run${run}a.mp4").path, File(app.cacheDir, "run${run}b.mp4").path)
            service.onStartCommand(Intent(app, FfmpegService::class.java).putExtra("type", "splitvideo")
                .putExtra("inputPath", input.path).putStringArrayListExtra("filePaths", outputs).putExtra("numOfParts", 2)
                .putExtra("split_sec", 2).putExtra("duration", 4L), 0, 1 + run)
            outputs.forEach { assertArrayEquals(input.readBytes(), File(it).readBytes()) }
        }
    }

    /** both help pages open from the app's fragment routes. */
    @Test
    fun helpPages() {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val home = dashboard.supportFragmentManager.findFragmentById(R.id.container_view)!!
        // Routes by tag from Home to the ad-loading page, then from there to the freezing-issue
        // page; each step waits for the container to hold the new fragment.
        replaceFragment(home, "ADS_LOADING_FRAGMENT", R.id.container_view, "")
        runUntil { dashboard.supportFragmentManager.findFragmentById(R.id.container_view) is AdLoadingFragment }
        val ads = dashboard.supportFragmentManager.findFragmentById(R.id.container_view)!!
        replaceFragment(ads, "FREEZING_ISSUE_FRAGMENT", R.id.container_view, "")
        runUntil { dashboard.supportFragmentManager.findFragmentById(R.id.container_view) is FreezingIssueFragment }
        assertTrue((dashboard.supportFragmentManager.findFragmentById(R.id.container_view) as FreezingIssueFragment).isResumed)
    }
}
