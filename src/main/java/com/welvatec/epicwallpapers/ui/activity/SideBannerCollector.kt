/*
 * Receives profile results from a flow for DailyRewardActivity and ignores loading and failure
 * results; only a success whose metadata carries response code 200 enters a block scoped to the
 * activity's binding.
 */
package com.welvatec.epicwallpapers.ui.activity

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import kotlinx.coroutines.flow.FlowCollector

class SideBannerCollector (private val activity: DailyRewardActivity): FlowCollector<ResponsesResult<ProfileResponse>>{
    override suspend fun emit(value: ResponsesResult<ProfileResponse>) {
        when(value){
            is ResponsesResult.Loading ->{}
            is ResponsesResult.Success -> {
                println("Side_banner response : "+value)
                // A null metadata or a null response code skips the block, as does any code other
                // than 200.
                value.value.metadata?.responseCode?.let {
                    if (it ==200){
                        with(activity.binding) {
                            value.value.payload
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {

            }
        }
    }

}
