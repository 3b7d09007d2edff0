/*
 * Handles each result a flow emits for a cancel-subscription request made from
 * InAppPurchaseFragment. A failure logs its code and body unless the code is 500 or 208 or it is a
 * network error, then closes the fragment's progress indicator.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import android.util.Log

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CancelSubscription

import kotlinx.coroutines.flow.FlowCollector

internal class CancelSubscriptionCollector(private val fragment: InAppPurchaseFragment):



    FlowCollector<ResponsesResult<CancelSubscription>> {
    override suspend fun emit(value: ResponsesResult<CancelSubscription>) {
        when(value){
            is ResponsesResult.Failure ->{
                with(fragment.binding) {
                    value.apply {
                        // For example, errorCode 404 with isNetworkError false logs both lines,
                        // while 500, 208 or any network error logs nothing.
                        if (errorCode != 500 && errorCode != 208 && !isNetworkError) {
                            Log.d("erroor","$errorCode")
                            Log.d("erroorBody","$errorBody")
                        }
                    }
                    // This runs for every failure, whether or not it was logged.
                    fragment.closeProgress()

                }


            }
            is ResponsesResult.Loading ->{
                with(fragment.binding) {

                }


            }
            is ResponsesResult.Success ->{
                println("Side_banner response : $value")

                value.value.metadata



            }



        }
    }

}
