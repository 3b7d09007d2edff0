/*
 * Collects cancel-subscription results without touching any UI or storage. A Success result is
 * only printed to standard output, and Loading and Failure results are left unhandled.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CancelSubscription
import kotlinx.coroutines.flow.FlowCollector

/**
 * As an object, one shared instance serves every collection, which works because it keeps no
 * state.
 */
internal object CancelSubscriptionCollector :
      FlowCollector<ResponsesResult<CancelSubscription>> {

      override suspend fun emit(result: ResponsesResult<CancelSubscription>) {
            when (result) {
                  is ResponsesResult.Loading -> {
                  }

                  is ResponsesResult.Success -> {
                        println("Side_banner response : $result")

                        if (result.value.metadata?.message == "Subscription Canceled Successfully"){

                        }
                  }

                  is ResponsesResult.Failure -> {
                  }
            }
      }
}
