/*
 * Collects create-subscription results. When a Success response carries the exact metadata message
 * "Subscription Created Successfully.", it asks the HomeFragment given to the constructor to show
 * its cheers dialog. Loading and Failure results change nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CreateSubScriptionRes
import kotlinx.coroutines.flow.FlowCollector

internal class CreateSubscriptionCollector(private val homeFragment: HomeFragment) :
      FlowCollector<ResponsesResult<CreateSubScriptionRes>> {

      override suspend fun emit(result: ResponsesResult<CreateSubScriptionRes>) {
            when (result) {
                  is ResponsesResult.Loading -> {
                  }

                  is ResponsesResult.Success -> {
                        println("Side_banner response : $result")

                        // The match is exact and case-sensitive, including the trailing period, so
                        // any other wording or null metadata skips the dialog.
                        if (result.value.metadata?.message == "Subscription Created Successfully.") {
                              homeFragment.showCheersDialog()
                             }

                  }

                  is ResponsesResult.Failure -> {
                  }
            }
      }
}
