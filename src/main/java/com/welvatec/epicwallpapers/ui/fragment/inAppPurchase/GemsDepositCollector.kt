/*
 * Handles each result a flow emits for a gems deposit made from InAppPurchaseFragment. A failure
 * logs its code and body unless the code is 500 or 208 or it is a network error, then closes
 * progress. A success always clears the ad-block flag, marks the user as purchased and saves "no"
 * under isAdBlock.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import android.util.Log

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.GemsDepositResponse
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import kotlinx.coroutines.flow.FlowCollector

internal class GemsDepositCollector(private val fragment: InAppPurchaseFragment):



    FlowCollector<ResponsesResult<GemsDepositResponse>> {
    override suspend fun emit(value: ResponsesResult<GemsDepositResponse>) {
        when(value){
            is ResponsesResult.Failure ->{
                with(fragment.binding) {
                    value.apply {
                        if (errorCode != 500 && errorCode != 208 && !isNetworkError) {
                            Log.d("erroor","$errorCode")
                            Log.d("erroorBody","$errorBody")
                        }
                    }
                    fragment.closeProgress()

                }


            }
            is ResponsesResult.Loading ->{
                with(fragment.binding) {

                }


            }
            is ResponsesResult.Success ->{
                println("Side_banner response : $value")

                // These steps run for every success, before the response code is checked.
                AdBlockerListener.isAdsBlock=false
                DashboardActivity.set_purchased(true)
                val editor=fragment.appInfo_sharedPreferences.edit()
                editor.putString("isAdBlock","no")
                editor.apply()

                // Only responseCode 200 re-enables the back button, closes progress and shows the
                // cheers dialog. For example, a success carrying code 201 changes the flags but
                // leaves progress open.
                if (value.value.metadata!=null&&value.value.metadata?.responseCode==200){

                    val activity=fragment.activity as DashboardActivity
                    activity.bindingDashboard.topBar.backIv.isEnabled=true
                    fragment.closeProgress()
                    fragment.showCheersDialog()

                }



            }



        }
    }


}
