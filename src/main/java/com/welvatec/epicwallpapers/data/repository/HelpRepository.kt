package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.HelpResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class HelpRepository @Inject constructor(
    private val apiInterface: ApiInterface
) : FlowBaseRepository() {

    /**
     * No field is checked here; empty strings are forwarded to sendEmailForHelp unchanged, and a
     * null one fails the call, reported as a Failure.
     */
    suspend fun sendEmailForHelp(
        name: String?,
        email: String?,
        subject: String?,
        body: String?
    ): Flow<ResponsesResult<HelpResponse>> {
        return safeApiCall {
            apiInterface.sendEmailForHelp(name!!, email!!, subject!!, body!!)
        }
    }

}
