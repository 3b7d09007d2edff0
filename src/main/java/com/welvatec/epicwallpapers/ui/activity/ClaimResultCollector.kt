/*
 * Handles the result of a daily reward claim for DailyRewardActivity. The ads button is hidden
 * while loading. On success the claim is recorded in DashboardActivity, the server message is
 * shown, and the profile and app info are refreshed when a token is present. A 500 error or a
 * network error shows a snackbar, and a network error also leaves the screen after 1.5 seconds.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse
import kotlinx.coroutines.flow.FlowCollector

class ClaimResultCollector(var activity: DailyRewardActivity): FlowCollector<ResponsesResult<DailyRewardResponse>> {
    override suspend fun emit(value: ResponsesResult<DailyRewardResponse>) {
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

                // There are three cases. A non-200 code with any other message stores the claim
                // day at once. The already-claimed message stores it whatever the code. Only a 200
                // code with another message reaches the timer, which stores the day when its
                // countdown ends.
                if(!isMessageSent && value.value.metadata?.message != "You have already claimed this reward today."){
                    value.value.payload?.reward?.day?.let { DashboardActivity.setClaimDay(it) }
                    DashboardActivity.setTodayReward(true)
                }else if(value.value.metadata?.message == "You have already claimed this reward today."){
                    DashboardActivity.setTodayReward(true)
                    // The day is force-unwrapped, so an already-claimed response without a reward
                    // day throws here.
                    DashboardActivity.setClaimDay(value.value.payload?.reward?.day!!)
                }else {
                    // A fresh successful claim plays the reward animation first
                    ClaimRewardTimer(activity, value).start()
                }
                // The message is force-unwrapped, so a success with no metadata message throws
                // before the refresh below runs.
                Snackbar.make(activity.binding.root, value.value.metadata?.message!!.toString(), Snackbar.LENGTH_LONG).show()
                // An empty token skips both refresh calls; otherwise each call sends it as a
                // Bearer header.
                if(activity.authToken != ""){
                    activity.profileViewModel.gutUserProfile("Bearer ${activity.authToken}")
                    activity.homeViewModel.getAppInfo("Bearer ${activity.authToken}")
                }
            }
            is ResponsesResult.Failure -> {
                // A 500 code is checked first, so it never triggers the delayed back navigation
                // even if it is also flagged as a network error.
                if(value.errorCode == 500){
                    Snackbar.make(activity.binding.root, "Inter server error", Snackbar.LENGTH_LONG).show()
                }else {
                    if(value.isNetworkError) {
                        Snackbar.make(activity.binding.root, "Network Issue", Snackbar.LENGTH_LONG).show()
                        val handler = Handler(Looper.getMainLooper())
                        // The back press is posted to the main looper and runs 1500 ms later,
                        // after the snackbar has appeared.
                        handler.postDelayed({
                            activity.onBackPressed()
                        }, 1500)
                    }
                }
            }
        }
    }
}
