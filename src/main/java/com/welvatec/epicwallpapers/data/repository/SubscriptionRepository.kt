/*
 * Forwards subscription requests (create, store and cancel) to ApiInterface, each through the
 * inherited safeApiCall, and returns its Flow of ResponsesResult. Every method takes the auth
 * value first and passes it on unchanged. The class holds only the injected ApiInterface, so the
 * methods share no state and this code needs no call order.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CancelSubscription
import com.welvatec.epicwallpapers.data.model.CreateSubScriptionRes
import com.welvatec.epicwallpapers.data.model.StoreSubscriptionData
import com.welvatec.epicwallpapers.data.model.Subscription_Model
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SubscriptionRepository @Inject constructor (private val apiInterface : ApiInterface) :
    FlowBaseRepository() {

    suspend fun createSubscription(
        auth: String,
        google_id: String,
        duration: Int
    ): Flow<ResponsesResult<CreateSubScriptionRes>> {
        return safeApiCall { apiInterface.createSubscription(auth, google_id, duration) }
    }

    suspend fun storeSubscription(
        auth: String,
        subscriptionModel: Subscription_Model
    ): Flow<ResponsesResult<StoreSubscriptionData>> {
        return safeApiCall { apiInterface.storeSubscription(auth, subscriptionModel) }
    }

    /**
     * Only auth is sent; unlike createSubscription, no google_id or duration is passed, so no
     * argument here picks which subscription ends.
     */
    suspend fun cancelSubscription(
        auth: String
    ): Flow<ResponsesResult<CancelSubscription>> {
        return safeApiCall { apiInterface.cancelSubscription(auth) }
    }

}
