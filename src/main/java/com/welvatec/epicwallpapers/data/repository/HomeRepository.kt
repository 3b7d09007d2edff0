/*
 * Fetches app info in two forms, one sending an auth value and one sending none, plus daily reward
 * status and the list of reward days. Each method passes its ApiInterface call to safeApiCall and
 * returns the resulting Flow of ResponsesResult; nothing is stored between calls.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResWOT
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import com.welvatec.epicwallpapers.data.model.DailyRewardDayResponse
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class HomeRepository @Inject constructor(
    private val apiInterface: ApiInterface
) : FlowBaseRepository() {

    suspend fun getAppInfo(auth: String?): Flow<ResponsesResult<AppInfoResponse>> {
        return safeApiCall {
            // The not-null assertion sits inside the block, so a null auth throws when safeApiCall
            // runs the block, not before safeApiCall is entered.
            apiInterface.getAppInfo(auth!!)
        }
    }

    /**
     * No auth is sent here, and the reply is read as AppInfoResWOT rather than AppInfoResponse.
     */
    suspend fun getAppInfoWOT(): Flow<ResponsesResult<AppInfoResWOT>> {
        return safeApiCall {
            apiInterface.getAppInfoWOT()
        }
    }

    /**
     * auth and mac_address are passed to dailyReward unchanged; a null one fails the call, reported
     * as a Failure.
     */
    suspend fun dailyReward(
        auth: String?, mac_address: String?
    ): Flow<ResponsesResult<DailyRewardResponse>> {
        return safeApiCall {
            apiInterface.dailyReward(auth!!, mac_address!!)
        }
    }

    suspend fun getRewardDays(): Flow<ResponsesResult<DailyRewardDayResponse>> {
        return safeApiCall {
            apiInterface.getRewardDays()
        }
    }

}
