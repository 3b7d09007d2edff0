/*
 * Forwards wallpaper-related requests to the injected ApiInterface and hands each one to
 * safeApiCall from FlowBaseRepository, so every public method returns a Flow of ResponsesResult
 * typed to its response model. No state is kept between calls, and the only field is the
 * ApiInterface itself. Each request is written as a lambda, so the ApiInterface method runs only
 * when safeApiCall invokes that lambda, not when the repository method is entered. Several
 * endpoints come in pairs, one taking an auth string and one without it.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.data.model.AdminDeviceTokenModel
import com.welvatec.epicwallpapers.data.model.DeleteReqWpRes
import com.welvatec.epicwallpapers.data.model.GemBoostReqWalResponse
import com.welvatec.epicwallpapers.data.model.GemsDepositResponse
import com.welvatec.epicwallpapers.data.model.LiveFavWPResponse
import com.welvatec.epicwallpapers.data.model.LiveSingleWPShow
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import com.welvatec.epicwallpapers.data.model.LiveWPWithIdResponse
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import com.welvatec.epicwallpapers.data.model.ReqFavWalPapResponse
import com.welvatec.epicwallpapers.data.model.ReqSearchResponse
import com.welvatec.epicwallpapers.data.model.ReqTogleFavWalResponse
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import com.welvatec.epicwallpapers.data.model.RequestedWallPaperStoreResponse
import com.welvatec.epicwallpapers.data.model.UnlockHdWallpaperResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Built by the javax.inject container through the annotated constructor, which supplies the single
 * ApiInterface that every method below delegates to.
 */
class RequestWallPaperRepository @Inject constructor(
    private val apiInterface: ApiInterface): FlowBaseRepository() {

    /**
     * The caller must already have wrapped name, charactor and guidance as OkHttp RequestBody
     * values and the picture as a MultipartBody.Part; all four pass through unchanged, in this
     * order, after auth.
     */
    suspend fun requestWallpaperStore(auth: String, name: RequestBody, charactor: RequestBody, guidance: RequestBody, image: MultipartBody.Part): Flow<ResponsesResult<RequestedWallPaperStoreResponse>> =
        safeApiCall { apiInterface.requestWallpaperStore(auth, name, charactor, guidance, image) }

    /**
     * Takes auth plus page, while showRequestWall below sends only page; both resolve to the same
     * ReqWallShowResponse model.
     */
    suspend fun showRequestWallWT(auth: String, page: Int): Flow<ResponsesResult<ReqWallShowResponse>> =
        safeApiCall { apiInterface.showRequestWallWT(auth, page) }

    suspend fun showRequestWall(page: Int): Flow<ResponsesResult<ReqWallShowResponse>> =
        safeApiCall { apiInterface.showRequestWall(page) }

    suspend fun showLiveWallWT(auth: String): Flow<ResponsesResult<LiveWallPaperResponse>> =
        safeApiCall { apiInterface.showLiveWallWT(auth) }

    /**
     * Same signature and response type as showLiveWallWT, but it calls a separate ApiInterface
     * method, showLiveWallWTT.
     */
    suspend fun showLiveWallWTT(auth: String): Flow<ResponsesResult<LiveWallPaperResponse>> =
        safeApiCall { apiInterface.showLiveWallWTT(auth) }

    suspend fun showLiveWallWId(auth: String, id: Int): Flow<ResponsesResult<LiveWPWithIdResponse>> =
        safeApiCall { apiInterface.showLiveWallWId(auth, id) }

    suspend fun liveSingleWPShow(id: Int): Flow<ResponsesResult<LiveSingleWPShow>> =
        safeApiCall { apiInterface.liveSingleWPShow(id) }

    suspend fun likeLiveWallWId(auth: String, id: Int): Flow<ResponsesResult<LiveToggleFavWPResponse>> =
        safeApiCall { apiInterface.likeLiveWallWId(auth, id) }

    suspend fun favLiveWallWId(auth: String, id: Int): Flow<ResponsesResult<LiveToggleFavWPResponse>> =
        safeApiCall { apiInterface.favLiveWallWId(auth, id) }

    suspend fun favReqWallWId(auth: String, id: Int): Flow<ResponsesResult<ReqTogleFavWalResponse>> =
        safeApiCall { apiInterface.favReqWallWId(auth, id) }

    suspend fun reqFavWallPaper(auth: String, page: Int): Flow<ResponsesResult<ReqFavWalPapResponse>> =
        safeApiCall { apiInterface.reqFavWallPaper(auth, page) }

    /**
     * Returns the same ReqWallShowResponse model as the public request listing, so one model type
     * serves both lists.
     */
    suspend fun reqMyWallPaper(auth: String, page: Int): Flow<ResponsesResult<ReqWallShowResponse>> =
        safeApiCall { apiInterface.reqMyWallPaper(auth, page) }

    suspend fun showLiveWall(): Flow<ResponsesResult<LiveWallPaperResponse>> =
        safeApiCall { apiInterface.showLiveWall() }

    suspend fun showLiveFavWallWT(auth: String, page: Int): Flow<ResponsesResult<LiveFavWPResponse>> =
        safeApiCall { apiInterface.showLiveFavWallWT(auth, page) }

    suspend fun gemsBoost(auth: String, id: Int, count: Int): Flow<ResponsesResult<GemBoostReqWalResponse>> =
        safeApiCall { apiInterface.gemsBoost(auth, id, count) }

    /**
     * addBoost, addBoostWOT and getAdsCounter all resolve to AdBoostReqWalResponse: addBoost sends
     * auth, id and mac_address, addBoostWOT drops auth, and getAdsCounter sends only mac_address.
     */
    suspend fun addBoost(auth: String, id: Int, mac_address: String): Flow<ResponsesResult<AdBoostReqWalResponse>> =
        safeApiCall { apiInterface.addBoost(auth, id, mac_address) }

    suspend fun addBoostWOT(id: Int, mac_address: String): Flow<ResponsesResult<AdBoostReqWalResponse>> =
        safeApiCall { apiInterface.addBoostWOT(id, mac_address) }

    suspend fun getAdsCounter(mac_address: String): Flow<ResponsesResult<AdBoostReqWalResponse>> =
        safeApiCall { apiInterface.getAdsCounter(mac_address) }

    /**
     * The gems count and android_id are forwarded exactly as given, and nothing here checks the
     * gems value for zero or negative amounts.
     */
    suspend fun gemsDeposit(auth: String, gems: Int, android_id: String): Flow<ResponsesResult<GemsDepositResponse>> =
        safeApiCall { apiInterface.gemsDeposit(auth, gems, android_id) }

    suspend fun searchRequestWP(auth: String, name: String, page: Int): Flow<ResponsesResult<ReqSearchResponse>> =
        safeApiCall { apiInterface.searchRequestWP(auth, name, page) }

    /**
     * Same search as searchRequestWP but without auth, sending only name and page.
     */
    suspend fun searchRequestWP_WOT(name: String, page: Int): Flow<ResponsesResult<ReqSearchResponse>> =
        safeApiCall { apiInterface.searchRequestWP_WOT(name, page) }

    suspend fun deleteRequestWP(auth: String, id: Int): Flow<ResponsesResult<DeleteReqWpRes>> =
        safeApiCall { apiInterface.deleteRequestWP(auth, id) }

    suspend fun adminToken(auth: String): Flow<ResponsesResult<AdminDeviceTokenModel>> =
        safeApiCall { apiInterface.adminToken(auth) }

    /**
     * auth and wallpaper_id go to the API unchanged, and the result arrives as
     * UnlockHdWallpaperResponse.
     */
    suspend fun unlockHdWallpaper(auth: String, wallpaper_id: Int): Flow<ResponsesResult<UnlockHdWallpaperResponse>> =
        safeApiCall { apiInterface.unlockHdWallpaper(auth, wallpaper_id) }
}
