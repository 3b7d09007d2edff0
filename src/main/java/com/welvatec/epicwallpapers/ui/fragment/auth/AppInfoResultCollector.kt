/*
 * Applies the app-info response to app-wide state after login. It reacts only to a success result
 * whose metadata is present with response code 200; loading and failure results are ignored. It
 * sets DashboardActivity's maintenance, admin-subscription and reward flags, and writes the colors
 * and subscription period into the fragment's appInfo_sharedPreferences. All preference writes are
 * collected in one editor and committed together at the end.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

class AppInfoResultCollector(
    private val fragment: LoginFragment
) : FlowCollector<ResponsesResult<AppInfoResponse>> {

    override suspend fun emit(value: ResponsesResult<AppInfoResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {}
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")

                when {

                    value.value.metadata != null -> {
                        when {
                            // Any other response code, or null metadata, leaves both the
                            // preferences and the DashboardActivity flags unchanged.
                            value.value.metadata?.responseCode == 200 -> {
                                val versionData = value.value.payload?.versions
                                val backgroundColor = value.value.payload?.backgroundColor
                                val theme_color = value.value.payload?.themeColor
                                val text_color = value.value.payload?.textColor
                                // Only a value of exactly 1 enables maintenance; 0, null or any
                                // other number disables it.
                                if(value.value.payload?.newMaintenance == 1){
                                    DashboardActivity.setMaintenance(true)
                                }else{
                                    DashboardActivity.setMaintenance(false)
                                }
                                val preferences =
                                    fragment.appInfo_sharedPreferences // getting the shared preference
                                val preferenceEditor =
                                    preferences.edit() // creating an preference editor
                                // A null color is passed to putString as null, which
                                // SharedPreferences treats as removing that key.
                                preferenceEditor.putString("backGroundColor", backgroundColor)
                                preferenceEditor.putString("themeColor", theme_color)
                                preferenceEditor.putString("text_color", text_color)
                                // If the payload is null this block is skipped, so "subscribed"
                                // keeps its previous stored value and no subscription or reward
                                // flags are set.
                                value.value.payload?.let { payload ->
                                    payload.subscription.let {
                                        if (it != null) {
                                            // Only periods 1 and 12 are stored as they are; for
                                            // example, period 6 stores 0 and marks the
                                            // subscription as coming from admin, the same as when
                                            // there is no subscription.
                                            if (it.period!! == 1 || it.period!! == 12) {
                                                preferenceEditor.putInt(
                                                    "subscribed", it.period!!
                                                )

                                                DashboardActivity.setFromAdminSubs(false)
                                            } else {
                                                preferenceEditor.putInt("subscribed", 0)
                                                DashboardActivity.setFromAdminSubs(true)
                                            }
                                        }else{
                                            DashboardActivity.setFromAdminSubs(true)
                                            preferenceEditor.putInt("subscribed", 0)
                                        }
                                    }
                                    // A null todayReward counts as false, while a null rewardCount
                                    // leaves the previous count unchanged.
                                    DashboardActivity.setTodayReward(payload.todayReward == true)
                                    payload.rewardCount?.let {
                                        DashboardActivity.setRewardCount(it)
                                    }
                                }
                                // None of the puts above are stored until this point; apply
                                // commits them together and writes to disk asynchronously.
                                preferenceEditor.apply()


                            }
                        }
                    }
                }

            }

            is ResponsesResult.Failure -> {}
        }
    }
}
