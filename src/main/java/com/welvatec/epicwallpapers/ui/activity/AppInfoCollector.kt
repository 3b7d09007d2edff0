/*
 * Passes app-info results from a flow into DashboardActivity's static setters. Only a success
 * whose metadata code is 200 is applied: it copies today's reward flag, the reward count and the
 * maintenance state. Loading and failure results change nothing.
 */
package com.welvatec.epicwallpapers.ui.activity

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import kotlinx.coroutines.flow.FlowCollector

object AppInfoCollector: FlowCollector<ResponsesResult<AppInfoResponse>>{
    override suspend fun emit(value: ResponsesResult<AppInfoResponse>) {
        when(value) {
            is ResponsesResult.Loading -> {
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                var isMessageSent = false
                // A null responseCode fails the first check, so a missing code is treated like any
                // non-200 code and nothing is stored.
                if(value.value.metadata?.responseCode != null && value.value.metadata?.responseCode == 200){
                    isMessageSent = true
                }

                if(isMessageSent){
                    // A null payload or null todayReward counts as false here.
                    DashboardActivity.setTodayReward(value.value.payload?.todayReward == true)
                    value.value.payload?.rewardCount?.let { DashboardActivity.setRewardCount(it) }
                    // newMaintenance is a numeric flag: only 1 turns maintenance on, and 0, any
                    // other number or null turns it off.
                    DashboardActivity.setMaintenance(value.value.payload?.newMaintenance == 1)
                }
            }
            is ResponsesResult.Failure -> {
                value.errorCode
            }
        }
    }
}
