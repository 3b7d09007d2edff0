/*
 * Consumes a flow of ad-boost results. When a Success result carries metadata flagged success, the
 * payload's ad view count is stored in two places: the static DashboardActivity.adsViewCount and
 * the "adViewCount" key in the fragment's shared preferences. Only the Success branch changes
 * state. The HomeFragment passed to the constructor supplies the preferences, so it must be
 * attached while the flow is collected.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AdBoostReqWalResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class AdBoostCollector(private val homeFragment: HomeFragment) :
    FlowCollector<ResponsesResult<AdBoostReqWalResponse>> {

    override suspend fun emit(result: ResponsesResult<AdBoostReqWalResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                homeFragment.binding
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")

                if (result.value.metadata != null) {
                    // success is nullable, so comparing it with true skips the write when the flag
                    // is false or missing.
                    if (result.value.metadata?.success == true) {

                            if (result.value.payload != null) {
                                val editor = homeFragment.sharedPreferences.edit()
                                if (result.value.payload?.adViewCount != null) {
                                    val adsViewCount =
                                        result.value.payload?.adViewCount ?: 0
                                    DashboardActivity.adsViewCount = adsViewCount
                                    editor.putInt("adViewCount", adsViewCount)
                                }
                                // The editor is applied even when adViewCount was null, in which
                                // case nothing new is committed.
                                editor.apply()
                            }

                    }
                }


            }

            is ResponsesResult.Failure -> {
                val errorCode = result.errorCode
            }
        }
    }

}
