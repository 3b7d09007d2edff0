/*
 * Calls the data repositories directly, on the ApiInterface that AppModule builds. It checks the
 * server rules they depend on: tokens, paging, favourite toggling, gem and ad boosts, daily
 * rewards, promo codes and purchase verification. Each repository call returns a Flow of
 * ResponsesResult, and result collects it whole and keeps the last value. ok casts that value to
 * Success and fails with ClassCastException otherwise; failureCode reads a Failure's error code.
 */
package com.welvatec.epicwallpapers.data

import com.welvatec.epicwallpapers.StubServerTest
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LoginModel
import com.welvatec.epicwallpapers.data.model.VerifyPurchaseModal
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionModal
import com.welvatec.epicwallpapers.data.repository.ApplyPomoCodeReposit
import com.welvatec.epicwallpapers.data.repository.HomeRepository
import com.welvatec.epicwallpapers.data.repository.LoginRepository
import com.welvatec.epicwallpapers.data.repository.ProfileRepository
import com.welvatec.epicwallpapers.data.repository.RequestWallPaperRepository
import com.welvatec.epicwallpapers.data.repository.SearchRepository
import com.welvatec.epicwallpapers.di.AppModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The repositories, built on AppModule's ApiInterface, against the stub server: the rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RepositoryServerTest : StubServerTest() {
    private val api by lazy { AppModule.providerApiInterface(AppModule.providerRetrofit()) }
    private val requests by lazy { RequestWallPaperRepository(api) }
    /**
     * JUnit makes a new instance for each test, so every test gets its own random email and its
     * own user.
     */
    private val email = "repo-${UUID.randomUUID()}@example.com"

    /** The answer after Loading, collected to the end as the app's collectors do (safeApiCall's catch also wraps emit). */
    private fun <T> result(call: suspend () -> Flow<ResponsesResult<T>>): ResponsesResult<T> =
        runBlocking { call().toList().last() }

    /**
     * A Failure here throws ClassCastException, which fails the test at the call that went wrong.
     */
    private fun <T> ok(call: suspend () -> Flow<ResponsesResult<T>>): T =
        (result(call) as ResponsesResult.Success<T>).value

    private fun failureCode(call: suspend () -> Flow<ResponsesResult<*>>) = (result(call) as ResponsesResult.Failure).errorCode

    /** A new user with these gems, logged in through LoginRepository; returns the Authorization value. */
    private fun login(gems: Int = 0): String {
        server.addUser("Repo", "Test", email, "secret123", gems)
        // The returned value carries the "Bearer " prefix, ready for Authorization parameters.
        return "Bearer " + ok { LoginRepository(api).userLogin(LoginModel(email, "secret123", "device-token", "device-id")) }.payload!!.token
    }

    /**
     * This is the id of the first request on page 1, which the boost tests spend gems and ad views
     * on.
     */
    private fun approvedRequestId() = ok { requests.showRequestWall(1) }.payload!!.data.first().id!!

    @Test
    fun loginIssuesTokenForItsUser() {
        val auth = login()
        assertEquals(email, ok { ProfileRepository(api).getUserProfile(auth) }.payload!!.email)
        // A wrong password must fail with 422, and an unknown token with 401.
        assertEquals(422, failureCode { LoginRepository(api).userLogin(LoginModel(email, "wrong-pass", "", "")) })
        assertEquals(401, failureCode { ProfileRepository(api).getUserProfile("Bearer not-a-token") })
    }

    @Test
    fun searchPagesFollowOneAnother() {
        val first = ok { SearchRepository(api).searchLiveWP(arrayListOf(), 0, 0, 1) }.payload!!
        val second = ok { SearchRepository(api).searchLiveWP(arrayListOf(), 0, 0, 2) }.payload!!
        // The 12 seeded wallpapers split into 10 on page 1 and 2 on page 2, and lastPage is 2.
        assertEquals(listOf(10, 2, 2), listOf(first.data.size, second.data.size, first.lastPage))
        assertTrue(first.data.map { it.id }.intersect(second.data.map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun toggleFavouriteAddsThenRemoves() {
        val auth = login()
        val id = ok { requests.showLiveWall() }.payload.first().id!!
        // The same call adds the favourite the first time and removes it the second.
        ok { requests.favLiveWallWId(auth, id) }
        assertEquals(listOf(id), ok { requests.showLiveFavWallWT(auth, 1) }.payload!!.data.map { it.id })
        ok { requests.favLiveWallWId(auth, id) }
        assertTrue(ok { requests.showLiveFavWallWT(auth, 1) }.payload!!.data.isEmpty())
    }

    @Test
    fun gemBoostRefusedWhenShort() {
        val auth = login(gems = 10)
        val id = approvedRequestId()
        // 10 gems against a cost of 11 is refused and leaves 10. A cost of exactly 10 is accepted
        // and takes the balance to 0.
        assertEquals("No Enough Gems", ok { requests.gemsBoost(auth, id, 11) }.metadata!!.message)
        assertEquals(10, server.gems(email))
        assertNotEquals("No Enough Gems", ok { requests.gemsBoost(auth, id, 10) }.metadata!!.message)
        assertEquals(0, server.gems(email))
    }

    @Test
    fun adBoostStopsAtDailyCap() {
        val auth = login()
        val cap = ok { HomeRepository(api).getAppInfoWOT() }.payload!!.totalAdsView!!
        val id = approvedRequestId()
        val mac = "mac-$email"
        // adViewCount goes 1, 2, and so on up to cap. The next call is refused with 429, and the
        // counter stays at cap.
        repeat(cap) { assertEquals(it + 1, ok { requests.addBoost(auth, id, mac) }.payload!!.adViewCount) }
        assertEquals(429, failureCode { requests.addBoost(auth, id, mac) })
        assertEquals(cap, ok { requests.getAdsCounter(mac) }.payload!!.adViewCount)
    }

    @Test
    fun rewardClaimedOncePerDay() {
        val auth = login()
        val first = ok { HomeRepository(api).dailyReward(auth, "mac-$email") }
        // A new user's first claim is MONDAY's and credits 5 gems.
        assertEquals(200 to "MONDAY", first.metadata!!.responseCode to first.payload!!.reward!!.day)
        assertEquals(5, server.gems(email))
        // The second claim the same day comes back as a success with code 208 and adds nothing.
        assertEquals(208, ok { HomeRepository(api).dailyReward(auth, "mac-$email") }.metadata!!.responseCode)
        assertEquals(5, server.gems(email))
    }

    @Test
    fun promoCodeRedeemsOnce() {
        val auth = login()
        assertEquals(200, ok { ApplyPomoCodeReposit(api).applyPromoCode(auth, "WELCOME50") }.metadata!!.responseCode)
        // Redeeming the code again fails with 422, and the balance stays at the first redemption's
        // 50.
        assertEquals(422, failureCode { ApplyPomoCodeReposit(api).applyPromoCode(auth, "WELCOME50") })
        assertEquals(50, server.gems(email))
    }

    @Test
    fun verifyUnpaidUntilMarkedPaid() {
        val token = "purchase-$email"
        // verifyApi is called synchronously with execute, outside any Flow.
        val purchase = { AppModule.verifyApi.verifyPurchase(VerifyPurchaseModal(token, "gems_pack_100")).execute().body()!!.success }
        val subscription = { AppModule.verifyApi.verifySubscription(VerifySubscriptionModal(token, "monthly")).execute().body()!!.success }
        assertEquals(false to false, purchase() to subscription())
        // One markPaid call flips both the purchase and the subscription check for this token.
        server.markPaid(token)
        assertEquals(true to true, purchase() to subscription())
    }
}
