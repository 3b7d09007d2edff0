/*
 * Singleton flow collector for the cancel-subscription results that DashboardActivity collects
 * from SubscriptionViewModel. It holds no state, so the one shared instance can serve any
 * collecting coroutine. Only a success result does anything visible: it prints the whole result
 * and checks its metadata message.
 */
package com.welvatec.epicwallpapers.ui.activity

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CancelSubscription
import kotlinx.coroutines.flow.FlowCollector

object CancelSubscriptionCollector : FlowCollector<ResponsesResult<CancelSubscription>> {
    override suspend fun emit(value: ResponsesResult<CancelSubscription>) {
        when (value) {
            is ResponsesResult.Loading -> {
            }
            is ResponsesResult.Success -> {
                // The whole result is printed with its toString to standard output, not to Logcat.
                println("Side_banner response : $value")
                if (value.value.metadata != null) {
                    val metaData = value.value.metadata
                    if (metaData != null && metaData.message == "Subscription Canceled Successfully") {

                    }
                }
            }
            is ResponsesResult.Failure -> {
            }
        }
    }

}
