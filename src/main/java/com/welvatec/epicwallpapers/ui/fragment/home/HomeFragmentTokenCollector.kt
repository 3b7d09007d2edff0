/*
 * A single shared collector that only logs device-token results. A Success with metadata code 200
 * logs the metadata message under the tag "token", and a Failure logs its error code. Loading,
 * null or any other code do nothing, and it touches no UI and holds no state.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.util.Log
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeviceTokenResponse
import kotlinx.coroutines.flow.FlowCollector

internal object HomeFragmentTokenCollector : FlowCollector<ResponsesResult<DeviceTokenResponse>?> {

    override suspend fun emit(response: ResponsesResult<DeviceTokenResponse>?) {
        when (response) {
            is ResponsesResult.Success -> {
                println("Side_banner response : $response")
                val data = response.value
                when {
                    data.metadata != null && data.metadata.responseCode == 200 -> {
                        Log.d("token", data.metadata.message.toString())

                    }
                }
            }
            is ResponsesResult.Failure -> {
                Log.d("token", response.errorCode.toString())
            }
            is ResponsesResult.Loading -> {
            }
        }
    }

}
