/*
 * Handles each result a flow emits for a create-subscription request made from
 * InAppPurchaseFragment. A failure logs its code and body unless the code is 500 or 208 or it is a
 * network error. It then closes progress and re-enables the dashboard's back button. A success
 * whose metadata message matches the creation text exactly turns off the ad-block flag, marks the
 * user as purchased, stores "no" under isAdBlock, re-enables the back button, closes progress and
 * shows the cheers dialog.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import android.util.Log

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CreateSubScriptionRes
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import kotlinx.coroutines.flow.FlowCollector

internal class CreateSubscriptionCollector(private val fragment: InAppPurchaseFragment):


    FlowCollector<ResponsesResult<CreateSubScriptionRes>>   {
    override suspend fun emit(value: ResponsesResult<CreateSubScriptionRes>) {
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
                    (fragment.activity as? DashboardActivity)?.bindingDashboard?.topBar?.backIv?.isEnabled = true

                }


            }
            is ResponsesResult.Loading ->{
                with(fragment.binding) {

                }


            }
            is ResponsesResult.Success ->{
                    println("Side_banner response : $value")
                // This is an exact string match, so any other message or null metadata skips every
                // success step and leaves progress open.
                if (value.value.metadata?.message == "Subscription Created Successfully."){


                    AdBlockerListener.isAdsBlock=false
                    DashboardActivity.set_purchased(true)
                    val editor=fragment.appInfo_sharedPreferences.edit()
                    editor.putString("isAdBlock","no")
                    editor.apply()



                val activity=fragment.activity as DashboardActivity
                activity.bindingDashboard.topBar.backIv.isEnabled=true
                fragment.closeProgress()
                fragment.showCheersDialog()
            }




            }



        }
    }

}
