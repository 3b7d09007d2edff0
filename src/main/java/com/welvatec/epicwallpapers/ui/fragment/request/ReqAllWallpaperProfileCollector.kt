/*
 * Turns each state of a profile request flow into UI changes on the fragment: a spinner while
 * loading, and on success a dialog opened with a bearer header, the wallpaper id and the gems
 * count as text. It uses the fragment's binding and fields directly, so the binding must exist and
 * the wallpaper id must be non-null when a 200 arrives.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.util.Log
import android.view.View

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse

import kotlinx.coroutines.flow.FlowCollector

class ReqAllWallpaperProfileCollector(
    private val fragment: ReqAllWallpaperFragment
) : FlowCollector<ResponsesResult<ProfileResponse>> {
    override suspend fun emit(value: ResponsesResult<ProfileResponse>) {
        when(value){
            is ResponsesResult.Loading -> {
                fragment.binding.prog.setVisibility(View.VISIBLE)

            }
            is ResponsesResult.Success -> {

                println("Side_banner response : "+value)
                val res = value.value
                val metadata = res.metadata
                fragment.binding.prog.setVisibility(View.GONE)
                // Only responseCode 200 opens the dialog.
                if (metadata?.responseCode!=null && metadata?.responseCode==200)
                {
                    val payload = res.payload
                    // If payload or gems is null, the safe call gives null and toString() turns it
                    // into "null", so "0" is passed instead.
                    if (payload?.gems.toString()=="null"){
                        fragment.showDialog("Bearer "+fragment.authToken,fragment.wallpaper_id!!,"0")
                    }
                    else{
                        fragment.showDialog("Bearer "+fragment.authToken,fragment.wallpaper_id!!,payload?.gems.toString())
                    }

                }


            }
            is ResponsesResult.Failure -> {
                fragment.binding.prog.setVisibility(View.GONE)
                val errorCode = value.errorCode
                // Failures with code 500 or network errors only hide the spinner, and other
                // failures also log their code and body.
                if (errorCode != 500 && !value.isNetworkError) {
                    Log.d("erroor",errorCode.toString())
                    Log.d("erroorBody",value.errorBody.toString())
                }

            }

        }
    }
}
