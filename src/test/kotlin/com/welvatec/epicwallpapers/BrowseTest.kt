/*
 * Exercises the dashboard's Home, Search and Favourites fragments against the stub server's seeded
 * data. Each test builds a DashboardActivity and may swap a new fragment into its container with a
 * synchronous commit. It then runs the main looper until the fragment's list fills from the
 * server. The Before and After methods fix the static purchase and reward flags that
 * DashboardActivity keeps, so they do not carry into other tests. signIn writes or blanks the
 * token preference.
 */
package com.welvatec.epicwallpapers

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.fragment.favourite.FavouriteFragment
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.ui.fragment.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Browsing Home, Search and Favourites against the stub server's seed: 12 wallpapers, the demo user's 2 favourites. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** A free user who has seen today's reward prompt (its 6 s timer would outlive the replaced Home). */
    @Before
    fun free() {
        DashboardActivity.is_purchased = false
        DashboardActivity.todayReward = true
    }

    @After
    fun reset() {
        // The flag is static and outlives the test, so it is cleared for whatever runs next in the
        // process.
        DashboardActivity.todayReward = false
    }

    private fun signIn(email: String?) {
        app.getSharedPreferences("epic_wallpaper_pref", 0).edit()
            .putString("token", if (email == null) "" else server.tokenFor(email)).commit()
    }

    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    private fun <T : Fragment> show(fragment: T): T {
        // commitNow applies the replace before returning, so the fragment's binding exists when
        // the caller touches it.
        dashboard().supportFragmentManager.beginTransaction().replace(R.id.container_view, fragment).commitNow()
        return fragment
    }

    /** Home lists the server's wallpapers in its grid; back from Search it shows them from its cache at once. */
    @Test
    fun homeGrid() {
        // The dashboard puts Home in the container by itself, so no fragment is swapped in here.
        val home = dashboard().supportFragmentManager.findFragmentById(R.id.container_view) as HomeFragment
        runUntil { home.gifList.isNotEmpty() && home.binding.recyclerView.adapter != null }
        assertEquals(12, home.gifList.size)
        assertEquals("Neon City", home.gifList.last().name)
        // The looper is not run between the commit and the assertion. An equal list therefore
        // shows the "search" route refilled Home without waiting on the server.
        val back = show(HomeFragment().apply { arguments = bundleOf("key" to "search") })
        assertEquals(home.gifList, back.gifList)
    }

    /** a tag and typed text find their wallpapers; the next page of a sort appends to the first. */
    @Test
    fun search() {
        val search = show(SearchFragment())
        runUntil { search.tagList.isNotEmpty() }
        search.onSearchItem(0, 0, "dark_sky")
        // The seed tags four wallpapers with dark_sky, and all four must arrive.
        runUntil { search.walList.size == 4 }
        assertEquals(setOf("Neon City", "Dark Sky", "Galaxy Spin", "Desert Night"), search.walList.map { it.name }.toSet())
        search.binding.searchEt.setText("Fire")
        search.binding.searchBtn.performClick()
        runUntil { search.walList.map { it.name } == listOf("Fire Dragon") }
        search.binding.oldestTv.performClick()
        // Pages hold 10 items, so a size of at least 10 means the first page of the oldest sort
        // has replaced the text-search result.
        runUntil { search.walList.size >= 10 }
        val spans = (search.binding.wallpaperRecyclerview.layoutManager as GridLayoutManager).spanSizeLookup
        // The span lookup gives some positions double width: here positions 6 and 13 take 2
        // columns while 5 and 7 take 1.
        assertEquals(listOf(1, 2, 1, 2), listOf(5, 6, 7, 13).map { spans.getSpanSize(it) })
        search.binding.wallpaperRecyclerview.scrollBy(0, 1000)
        // Scrolling loads page 2 with the remaining 2 items, giving 10 + 2 = 12. The first item is
        // unchanged and all 12 ids are distinct, so page 2 was appended without duplicates.
        runUntil { search.walList.size == 12 }
        assertEquals("Neon City", search.walList.first().name)
        assertEquals(12, search.walList.map { it.id }.toSet().size)
    }

    /** signed out shows the login panel; the demo user sees the 2 favourites. */
    @Test
    fun favourites() {
        signIn(null)
        val out = show(FavouriteFragment())
        // The login panel is checked without running the looper, so it shows as soon as the
        // fragment is created without a token.
        assertEquals(View.VISIBLE, out.binding.loginView.root.visibility)
        signIn("demo@example.com")
        val fav = show(FavouriteFragment())
        runUntil { fav.favList.size == 2 }
        assertEquals(setOf("Neon City", "Galaxy Spin"), fav.favList.map { it.name }.toSet())
    }
}
