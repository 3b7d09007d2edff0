/*
 * Collects gems-deposit results. Once a Success response has non-null metadata, it records the
 * fragment's cur_date under "currentDate" in appInfo_sharedPreferences.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.GemsDepositResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GemsDepositCollector(private val homeFragment: HomeFragment) :
    FlowCollector<ResponsesResult<GemsDepositResponse>> {

    override suspend fun emit(result: ResponsesResult<GemsDepositResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                homeFragment.binding
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")

                // Only the presence of metadata is checked, not its success flag or response code,
                // so any Success result carrying metadata stores cur_date.
                if (result.value.metadata != null) {
                    val editor = homeFragment.appInfo_sharedPreferences.edit()
                    editor.putString("currentDate", homeFragment.cur_date)
                    editor.apply()
                }


            }

            is ResponsesResult.Failure -> {
            }
        }
    }

}
