/*
 * Collects subscription-creation results. When a success carries the expected message, it asks the
 * activity's RequestWallPaperViewModel for a gems deposit, whose result then flows into
 * GemsDepositCollector and may open the cheers dialog.
 */
package com.welvatec.epicwallpapers.ui.activity

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CreateSubScriptionRes
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCreatedCollector(
    private val activity: DashboardActivity
) : FlowCollector<ResponsesResult<CreateSubScriptionRes>> {
    override suspend fun emit(value: ResponsesResult<CreateSubScriptionRes>) {
        when (value) {
            is ResponsesResult.Loading -> {

            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                if (value.value.metadata != null) {
                    val metaData = value.value.metadata
                    // The message must match exactly, trailing period included; any other text
                    // skips the deposit.
                    if (metaData != null && metaData.message == "Subscription Created Successfully.") {
                        // Sends the stored token as a Bearer header, a fixed amount of 100 and the
                        // companion android_id.
                        activity.requestWallPaperViewModel.gemsDeposit(
                            "Bearer ${activity.authToken}",
                            100,
                            DashboardActivity.android_id
                        )
                    }
                }
            }
            is ResponsesResult.Failure -> {
            }
        }
    }

}
