/*
 * Fetches five separate banner lists from the backend, each with its own call on the injected
 * ApiInterface that takes no arguments. Every method passes its call to safeApiCall from
 * FlowBaseRepository and returns the resulting Flow of ResponsesResult holding a BannersResponse.
 * No state is kept between calls, so they can be made in any order.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BannerRepository @Inject constructor(
    private val apiInterface: ApiInterface
) : FlowBaseRepository() {

    /**
     * All five methods share this shape and the BannersResponse type, so the kind of banner
     * depends only on which endpoint is called.
     */
    suspend fun getSideBanners(): Flow<ResponsesResult<BannersResponse>> {
        return safeApiCall {
            apiInterface.getSideBanners()
        }
    }

    suspend fun getSocialBanners(): Flow<ResponsesResult<BannersResponse>> {
        return safeApiCall {
            apiInterface.getSocialBanners()
        }
    }

    suspend fun getPromotionBanners(): Flow<ResponsesResult<BannersResponse>> {
        return safeApiCall {
            apiInterface.getPromotionBanners()
        }
    }

    suspend fun getCounterBanners(): Flow<ResponsesResult<BannersResponse>> {
        return safeApiCall {
            apiInterface.getCounterBanners()
        }
    }

    suspend fun getReqBanners(): Flow<ResponsesResult<BannersResponse>> {
        return safeApiCall {
            apiInterface.getReqBanners()
        }
    }

}
