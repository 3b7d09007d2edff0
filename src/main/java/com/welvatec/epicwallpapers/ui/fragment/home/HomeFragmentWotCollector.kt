/*
 * Handles the app-info variant AppInfoResWOT for HomeFragment, and acts only on a Success whose
 * metadata response code is 200. It sets DashboardActivity's maintenance flag and ad total and
 * tints the home background. It saves the three colour strings to appInfo_sharedPreferences and
 * then compares server versions with the installed versionCode. Unlike the other app-info
 * collector, it does not touch the subscription state or the per-user ad view count. Loading and
 * Failure results change nothing, and the Success path needs the fragment to still have a context.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResWOT
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentWotCollector(
    private val fragment: HomeFragment
) : FlowCollector<ResponsesResult<AppInfoResWOT>> {
    override suspend fun emit(value: ResponsesResult<AppInfoResWOT>) {
        if (value is ResponsesResult.Loading) {
            fragment.binding
        } else if (value is ResponsesResult.Success) {
            System.out.println("Side_banner response : " + value)
            val metadata = value.value.metadata
            // A non-200 code or null metadata skips every update, so earlier values stay.
            if (metadata?.responseCode==200) {
                val payload = value.value.payload
                val version = payload?.versions
                val backGroundColor = payload?.backgroundColor
                val themeColor = payload?.themeColor
                val textColor = payload?.textColor

                // Only newMaintenance equal to 1 turns maintenance on; any other value or a null
                // payload sets it to false.
                DashboardActivity.maintenance = payload?.newMaintenance == 1

                // The existing totalAds value is kept when the server omits this field.
                if (payload?.totalAdsView != null){
                    DashboardActivity.totalAds = payload.totalAdsView!!
                }
                if (backGroundColor != null){
                    fragment.binding.home.setBackgroundResource(R.drawable.full_card_background)
                    // SRC_ATOP tints only the drawable's drawn pixels, so the card's shape keeps
                    // its outline in the server's colour.
                    fragment.binding.home.background.setColorFilter(Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP)
                }
                val appInfoEditor = fragment.appInfo_sharedPreferences.edit()
                // A null colour passed to putString removes its key, so a colour the server omits
                // also disappears from storage.
                appInfoEditor.putString("backGroundColor", backGroundColor)
                appInfoEditor.putString("themeColor", themeColor)
                appInfoEditor.putString("text_color", textColor)
                appInfoEditor.apply()
                try {
                    val pInfo = fragment.context!!.packageManager.getPackageInfo(
                        fragment.context!!.packageName,
                        0
                    )
                    val verCode = pInfo.versionCode
                    if (version != null) {
                        // Each version entry newer than the installed build clears data and shows
                        // the dialog, so two newer entries do this twice.
                        for (versions in version) {
                            if (versions.version!! > verCode) {
                                fragment.clearAppData()
                                fragment.showUpdateAppLottieAnimDialog()
                            }
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package lookup failure is only logged, and no update prompt is shown.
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
