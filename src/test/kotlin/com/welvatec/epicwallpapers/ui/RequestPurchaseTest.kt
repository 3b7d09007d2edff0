/*
 * Drives the request, boost, purchase, promo and help screens in a real dashboard and checks the
 * stub server's state after each action. ownRequest makes one of the user's own requests straight
 * over the API and approves it, so a test starts from a known id. rating reads that request's
 * rating back from the list endpoint. Purchases come from the BillingClient used here, which hands
 * out whatever setNextPurchase set. markPaid tells the server a token is paid, and noPurchases
 * clears leftovers after each test.
 */
package com.welvatec.epicwallpapers.ui

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import com.android.billingclient.api.BillingClient
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.GemPacksFragment
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.HelpFragment
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.InAppPurchaseFragment
import com.welvatec.epicwallpapers.ui.fragment.redeemCode.RedeemCodeFragment
import com.welvatec.epicwallpapers.ui.fragment.request.ReqAllWallpaperFragment
import com.welvatec.epicwallpapers.ui.fragment.request.ReqFavWallpaperFragment
import com.welvatec.epicwallpapers.ui.fragment.request.ReqMyWallpaperFragment
import com.welvatec.epicwallpapers.ui.fragment.request.RequestFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Requests, boosts, purchases, promo codes and help, each through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class RequestPurchaseTest : ScreenTest() {

    /**
     * Without this, a purchase set by one test and never bought could be handed out in another.
     */
    @After
    fun noPurchases() = BillingClient.clearPurchases()

    /** A request of the signed-in user, made on the server, approved; its id. */
    private fun ownRequest(name: String): Int {
        // The image part holds the three bytes of "png", not a real picture.
        val image = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", name).addFormDataPart("character", "Cat").addFormDataPart("animation_guidance", "Spin")
            .addFormDataPart("image", "a.png", "png".toRequestBody("image/png".toMediaType())).build()
        // body!! fails the test at once if the response has no body.
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/requested-wallpapers")
            .header("Authorization", "Bearer " + prefs.getString("token", "")).post(image).build()).execute().body!!.string()
        // Takes the first "id":<digits> in the reply; a reply with no id throws here.
        val id = Regex("\"id\":(\\d+)").find(body)!!.groupValues[1].toInt()
        // Approval comes first, since the boosts used below are the Approved actions.
        server.approve(id)
        return id
    }

    /** The grid's scroll listener told that the list is scrolled to its end, as a fling to the bottom does. */
    private fun scrolledToEnd(v: NestedScrollView) {
        // NestedScrollView exposes no getter for its scroll listener, so the private field is read
        // by reflection; renaming that field in the library breaks this helper.
        val listener = NestedScrollView::class.java.getDeclaredField("mOnScrollChangeListener").apply { isAccessible = true }.get(v)
        (listener as NestedScrollView.OnScrollChangeListener).onScrollChange(v, 0, v.getChildAt(0).measuredHeight - v.measuredHeight, 0, 0)
    }

    /**
     * The lazy match stays inside one flat object: {"id":7,"name":"x","rating":20} gives 20,
     * "id":7, cannot match 70, and an unlisted id throws.
     */
    private fun rating(id: Int) =
        Regex("\"id\":$id,[^}]*?\"rating\":(\\d+)").find(call("GET", "requested-wallpapers", prefs.getString("token", "")).second)!!.groupValues[1].toInt()

    /** the All, My and Favourite tabs list the server's requests, the next page of All appends; search finds by name. */
    @Test
    fun browseRequests() {
        signIn()
        val mine = ownRequest("Tab Mine")
        // A toggle sent over GET; calling it twice would unmark the favourite.
        call("GET", "requested-wallpapers/$mine/toggle-favorite", prefs.getString("token", ""))
        val all = open(ReqAllWallpaperFragment())
        // A full first page holds at least ten items; more after the scroll proves a second page
        // was appended.
        runUntil { all.imageList.size >= 10 }
        scrolledToEnd(all.binding.nestedScrollView)
        runUntil { all.imageList.size > 10 }
        val my = open(ReqMyWallpaperFragment())
        runUntil { my.imageList.any { it.id == mine } }
        val fav = open(ReqFavWallpaperFragment())
        runUntil { fav.reqFavList.any { it.id == mine } }
        val search = open(RequestFragment())
        search.binding.searchEt.setText("Moon")
        // The search runs on the keyboard's search action, not on typing.
        search.binding.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Moon Castle is one of the requests the server already holds.
        runUntil { search.searchList.any { it.name == "Moon Castle" } }
    }

    /** tapping the heart on the All tab adds the request to the user's favourites on the server; the Favourite tab shows it. */
    @Test
    fun favouriteRequest() {
        signIn()
        val requests = open(RequestFragment())
        // The first fragment of the given type in the dashboard's manager, or null while that page
        // is not yet added.
        fun <F> page(type: Class<F>) = dashboard.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        runUntil { page(ReqAllWallpaperFragment::class.java)?.imageList?.isNotEmpty() == true }
        val all = page(ReqAllWallpaperFragment::class.java)!!
        val id = all.imageList[0].id!!
        // Action "fav" at position 0 stands for a heart tap on the first item.
        all.onSearchItem(id, 0, "fav")
        // The trailing comma keeps id 1 from matching 12.
        runUntil { call("GET", "requested-wallpapers/favorite", prefs.getString("token", "")).second.contains("\"id\":$id,") }
        requests.binding.tabLayout.getTabAt(2)!!.select()
        runUntil { (page(ReqFavWallpaperFragment::class.java)?.binding?.recyclerview?.childCount ?: 0) > 0 }
    }

    /** deleting one's own request removes it on the server and from the list. */
    @Test
    fun deleteRequest() {
        signIn()
        val id = ownRequest("To Delete")
        val my = open(ReqMyWallpaperFragment())
        runUntil { my.imageList.any { it.id == id } }
        // The index is looked up on each call, because it shifts as the list reloads.
        my.onSearchItem(id, my.imageList.indexOfFirst { it.id == id }, "delete")
        confirm()
        runUntil { my.imageList.none { it.id == id } }
        assertFalse(call("GET", "requested-wallpapers", prefs.getString("token", "")).second.contains("To Delete"))
    }

    /** a gem boost spends the gems and raises the rating; past the balance the server refuses. */
    @Test
    fun gemBoost() {
        val email = signIn(gems = 4)
        val id = ownRequest("Gem Boost")
        val my = open(ReqMyWallpaperFragment())
        runUntil { my.imageList.any { it.id == id } }
        fun boost(beforeYes: () -> Unit = {}) {
            my.onSearchItem(id, my.imageList.indexOfFirst { it.id == id }, "Approved_gems_boost")
            runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            dialog.findViewById<View>(R.id.all_gems_button).performClick()
            beforeYes()
            dialog.findViewById<View>(R.id.yes_button).performClick()
        }
        boost()
        runUntil { server.gems(email) == 0 }
        // After all four gems are spent, the rating reads 20.
        assertEquals(20, rating(id))
        // Without this, the next wait for a showing dialog would pass at once on this old one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        server.setGems(email, 3)
        // The dialog opens knowing 3 gems, then the server drops to 1 before Yes. The all-gems
        // spend of 3 exceeds the balance, so the server refuses: the rating stays 20 and the gems
        // stay 1.
        boost { server.setGems(email, 1) }
        runUntil { shows("No Enough Gems") }
        assertEquals(20, rating(id))
        assertEquals(1, server.gems(email))
    }

    /** an ad boost counts after the ad's reward; past the daily cap the limit dialog shows. */
    @Test
    fun adBoost() {
        signIn()
        val id = ownRequest("Ad Boost")
        val my = open(ReqMyWallpaperFragment())
        runUntil { my.imageList.any { it.id == id } }
        my.onSearchItem(id, my.imageList.indexOfFirst { it.id == id }, "Approved_ad_boost")
        // One ad boost raises the new request's rating to 5.
        runUntil { rating(id) == 5 }
        val seen = DashboardActivity.adsViewCount
        // adsViewCount is static and shared across tests. Setting it to the cap makes the next ad
        // boost hit the limit, and finally puts it back.
        DashboardActivity.adsViewCount = DashboardActivity.totalAds
        try {
            my.onSearchItem(id, my.imageList.indexOfFirst { it.id == id }, "Approved_ad_boost")
            runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            assertEquals(5, rating(id))
        } finally {
            DashboardActivity.adsViewCount = seen
        }
    }

    /** unpaid, no subscription is recorded; a set purchase the verify host knows as paid records it. */
    @Test
    fun subscribe() {
        val email = signIn()
        val screen = open(InAppPurchaseFragment())
        // Waits for the screen to attach its click listener before the first click.
        runUntil { screen.binding.monthlySubsButton.hasOnClickListeners() }
        // No purchase is set yet, so this buy ends unpaid and the button shows again.
        screen.binding.monthlySubsButton.performClick()
        runUntil { screen.binding.monthlySubsButton.visibility == View.VISIBLE }
        assertNull(server.subscriptionPeriod(email))
        // The product id, purchase token and order id that the next buy hands back.
        BillingClient.setNextPurchase("1_removeads_monthly", "sub-token-1", "GPA.1111")
        server.markPaid("sub-token-1")
        screen.binding.monthlySubsButton.performClick()
        runUntil { server.subscriptionPeriod(email) == 1 }
        // A paid subscription also flips the app's ad state: is_purchased is true and isAdBlock is
        // "no".
        runUntil { DashboardActivity.is_purchased() && app.getSharedPreferences("epic_wallpaper_pref_app_info", 0).getString("isAdBlock", "") == "no" }
    }

    /** unpaid, no gems; a set purchase the verify host knows as paid deposits the pack's gems. */
    @Test
    fun buyGems() {
        val email = signIn()
        val screen = open(GemPacksFragment())
        runUntil { screen.binding.gemPack1Btn.hasOnClickListeners() }
        screen.binding.gemPack1Btn.performClick()
        runUntil { screen.binding.gemPack1Btn.visibility == View.VISIBLE }
        assertEquals(0, server.gems(email))
        BillingClient.setNextPurchase("gems_pack3", "gem-token-1", "GPA.2222")
        server.markPaid("gem-token-1")
        screen.binding.gemPack1Btn.performClick()
        // gemPack1Btn sells gems_pack3, worth 120 here.
        runUntil { server.gems(email) == 120 }
        BillingClient.setNextPurchase("1200_gem_pack", "gem-token-2", "GPA.3333")
        server.markPaid("gem-token-2")
        screen.binding.gemPak3Btn.performClick()
        // 1320 is the earlier 120 plus the 1200 of the second pack.
        runUntil { server.gems(email) == 1320 }
    }

    /** a promo code gives its gems once; the second try is refused. */
    @Test
    fun redeemCode() {
        val email = signIn()
        var redeem = open(RedeemCodeFragment())
        redeem.binding.codeEt.setText("WELCOME50")
        redeem.binding.btn.performClick()
        runUntil { server.gems(email) == 50 }
        // A fresh screen, so the second try starts from an empty form.
        redeem = open(RedeemCodeFragment())
        redeem.binding.codeEt.setText("WELCOME50")
        redeem.binding.btn.performClick()
        runUntil { shows("Already used") }
        assertEquals(50, server.gems(email))
    }

    /** the contact form refuses an empty field, then sends the mail; each form of a visit closes once sent. */
    @Test
    fun contactForm() {
        // No signIn: the help form works without a session.
        val help = open(HelpFragment())
        help.binding.emailDialogBtn.performClick()
        val form = ShadowAlertDialog.getLatestAlertDialog()
        fun field(id: Int, text: String) = form.findViewById<android.widget.EditText>(id).setText(text)
        val submit = form.findViewById<View>(R.id.submit_button)
        val mails = server.mails().size
        field(R.id.name_et, "Ann"); field(R.id.email_et, "ann@example.com"); field(R.id.body_et, "Hello")
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No mail reached the server; the error sits on the subject field instead.
        assertEquals(mails, server.mails().size)
        assertNotNull(form.findViewById<android.widget.EditText>(R.id.subject_et).error)
        field(R.id.subject_et, "Help")
        submit.performClick()
        runUntil { server.mails().size > mails && !form.isShowing }
        // Each later form in the same visit closes once its own mail is sent.
        repeat(2) {
            help.binding.emailDialogBtn.performClick()
            val again = ShadowAlertDialog.getLatestAlertDialog()
            listOf(R.id.name_et, R.id.email_et, R.id.subject_et, R.id.body_et)
                .forEach { again.findViewById<android.widget.EditText>(it).setText("Bo") }
            again.findViewById<View>(R.id.submit_button).performClick()
            runUntil { !again.isShowing }
        }
        // One mail for each of the three forms sent.
        assertEquals(mails + 3, server.mails().size)
    }
}
