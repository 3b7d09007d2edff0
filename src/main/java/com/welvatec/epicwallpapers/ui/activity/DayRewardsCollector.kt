/*
 * Fills DailyRewardActivity's seven day labels with gem amounts from a day-rewards response. Only
 * a success with metadata code 200 is applied. Each payload entry is matched on its upper-case
 * English day name, MONDAY to day1 through SUNDAY to day7, and written as for example "50 gems".
 */
package com.welvatec.epicwallpapers.ui.activity

import android.view.View
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DailyRewardDayResponse
import kotlinx.coroutines.flow.FlowCollector

class DayRewardsCollector(var activity: DailyRewardActivity): FlowCollector<ResponsesResult<DailyRewardDayResponse>> {
    override suspend fun emit(value: ResponsesResult<DailyRewardDayResponse>) {
        when(value) {
            is ResponsesResult.Loading -> {
                activity.binding.adsBtn.visibility =  View.GONE
            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
            var isMessageSent = false
                if(value.value.metadata?.responseCode != null && value.value.metadata?.responseCode == 200){
                    isMessageSent = true
                }

                if(isMessageSent){
                    // Each entry overwrites its label, so if the payload lists a day twice, the
                    // later entry wins.
                    value.value.payload.forEach {
                        // A null entry or null day throws here; a name that matches none of the
                        // cases, such as "monday" in lower case, is skipped.
                        val day = it?.day!!
                        if (day == "MONDAY") {
                            // gems goes through toString, so a null value shows as "null gems".
                            activity.binding.day1GemsTv.text = it?.gems.toString() + " gems"
                        }else if (it?.day!! == "TUESDAY") {
                            activity.binding.day2GemsTv.text = it?.gems.toString() + " gems"
                        }else if (it?.day!! == "WEDNESDAY") {
                            activity.binding.day3GemsTv.text = it?.gems.toString() + " gems"
                        }else if (it?.day!! == "THURSDAY") {
                            activity.binding.day4GemsTv.text = it?.gems.toString() + " gems"
                        }else if (it?.day!! == "FRIDAY") {
                            activity.binding.day5GemsTv.text = it?.gems.toString() + " gems"
                        }else if (it?.day!! == "SATURDAY") {
                            activity.binding.day6GemsTv.text = it?.gems.toString() + " gems"
                        }else if (it?.day!! == "SUNDAY") {
                            activity.binding.day7GemsTv.text = it?.gems.toString() + " gems"
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {
                // No branch of a failure updates a view, whatever the error code.
                if(value.errorCode != 500){
                    value.isNetworkError
                }
            }
        }
    }
}
