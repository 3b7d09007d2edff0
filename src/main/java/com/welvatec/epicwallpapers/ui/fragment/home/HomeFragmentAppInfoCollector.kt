/*
 * Handles app-info results that a flow delivers for HomeFragment, and acts only on a Success whose
 * metadata response code is 200. In that case it copies the ad totals, the maintenance flag and
 * the subscription state into static fields on DashboardActivity, and it tints the home
 * background. It saves the ad view count to sharedPreferences and saves the colours and
 * subscription period to appInfo_sharedPreferences. It then compares each server version with the
 * installed versionCode. Loading and Failure results change nothing, and the Success path needs
 * the fragment to still have a context.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentAppInfoCollector(
    private val fragment:HomeFragment
): FlowCollector<ResponsesResult<AppInfoResponse>> {
    override suspend fun emit(value: ResponsesResult<AppInfoResponse>) {
        if(value is ResponsesResult.Loading){
            fragment.binding
        }
        else if (value is ResponsesResult.Success) {
            System.out.println("Side_banner response : " + value)
            val metadata = value.value.metadata
            // Any other code, or null metadata, skips every update below, so earlier static values
            // and stored preferences stay as they were.
            if (metadata?.responseCode==200) {
                val payload = value.value.payload
                val version = payload?.versions
                val backGroundColor = payload?.backgroundColor
                val themeColor = payload?.themeColor
                val textColor = payload?.textColor
                // totalAds is replaced only when the server sends a value; otherwise it keeps
                // whatever it held before.
                if (payload?.totalAdsView != null) {
                    DashboardActivity.totalAds = payload.totalAdsView!!
                }
                // store the ad view count reported for this user
                val editor = fragment.sharedPreferences.edit()
                if (payload != null){
                    if (payload.userAdViewCount != null) {
                        // The same converted count goes into the static field and into the
                        // "adViewCount" preference, so both read the same number.
                        DashboardActivity.adsViewCount = payload.userAdViewCount!!.toInt()
                        editor.putInt("adViewCount", DashboardActivity.adsViewCount)
                    }
                }
                editor.apply()
                // Only a value of exactly 1 turns maintenance on; 0, 2 or a null payload all set
                // it to false.
                DashboardActivity.maintenance = payload?.newMaintenance == 1
                if (backGroundColor != null){
                    fragment.binding.home.setBackgroundResource(R.drawable.full_card_background)
                    fragment.binding.home.background.setColorFilter(Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP)
                }
                // The colour strings are saved even when null, and putString with null removes
                // that key, so a missing colour clears the one stored before.
                val appInfoEditor = fragment.appInfo_sharedPreferences.edit()
                appInfoEditor.putString("backGroundColor", backGroundColor)
                appInfoEditor.putString("themeColor", themeColor)
                appInfoEditor.putString("text_color", textColor)
                // With a null payload neither branch runs, so "subscribed" and fromAdminSubs keep
                // their earlier values.
                if (payload != null) {
                    if (payload.subscription != null){
                        // only monthly (1) and yearly (12) periods come from a real subscription
                        if (payload.subscription?.period!! != 1 && payload.subscription?.period!! != 12){
                            // For example, period 6 lands here: the app stores 0 as the
                            // subscription and marks it as coming from the admin.
                            DashboardActivity.fromAdminSubs = true
                            appInfoEditor.putInt("subscribed", 0)
                        }else{
                            appInfoEditor.putInt("subscribed", payload.subscription?.period!!)
                            DashboardActivity.fromAdminSubs = false
                        }
                    }else {
                        // A payload with no subscription object is handled the same way as an
                        // unrecognised period.
                        DashboardActivity.fromAdminSubs = true
                        appInfoEditor.putInt("subscribed", 0)
                    }
                }
                appInfoEditor.apply()
                try {
                    val pInfo = fragment.context!!.packageManager.getPackageInfo(
                        fragment.context!!.packageName,
                        0
                    )
                    // This is the versionCode of this app's own installed package, which each
                    // server version is compared against.
                    val verCode = pInfo.versionCode
                    if (version != null) {
                        for (versions in version) {
                            // This runs for each entry newer than the installed build. With
                            // installed 10 and versions [11, 12], data is cleared and the dialog
                            // shown twice.
                            if (versions.version!! > verCode) {
                                fragment.clearAppData()
                                fragment.showUpdateAppLottieAnimDialog()
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A lookup failure is only logged, so no update prompt appears.
                    e.printStackTrace()
                }
            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding
            if (value.errorCode == 500) {
            } else if (value.isNetworkError) {
            }
        }
    }
}
