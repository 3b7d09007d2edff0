package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ApplyPromoCodeRes
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Promo code requests go through the base class's safeApiCall, so callers receive a Flow of
 * ResponsesResult.
 */
class ApplyPomoCodeReposit @Inject constructor(
    private val apiInterface: ApiInterface,
) : FlowBaseRepository() {

    suspend fun applyPromoCode(
        auth: String?, code: String?
    ): Flow<ResponsesResult<ApplyPromoCodeRes>> {
        // auth and code are forwarded as given; a null one fails the call, reported as a Failure.
        return safeApiCall {
            apiInterface.applyPromoCode(auth!!, code!!)
        }
    }

}
