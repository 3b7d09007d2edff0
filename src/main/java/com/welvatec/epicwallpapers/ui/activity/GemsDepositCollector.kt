/*
 * Collects gems-deposit results for DashboardActivity. A success whose metadata carries response
 * code 200 opens the activity's cheers dialog. A failure with error code 500 or 208 is not logged;
 * any other failure that is not a network error logs its code and error body.
 */
package com.welvatec.epicwallpapers.ui.activity

import android.util.Log
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.GemsDepositResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the activity so a successful deposit can open its dialog.
 */
class GemsDepositCollector(private val activity: DashboardActivity) :
    FlowCollector<ResponsesResult<GemsDepositResponse>> {
    override suspend fun emit(value: ResponsesResult<GemsDepositResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {

            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                val metaData = value.value.metadata
                if (metaData != null) {
                    // Only code 200 counts; a success with missing metadata or any other code
                    // shows nothing.
                    if (metaData.responseCode == 200) {
                        activity.showCheersDialog()
                    }
                }
            }
            is ResponsesResult.Failure -> {
                val failure = value
                val code: Int? = failure.errorCode
                val errorCody = value.errorCode
                if (errorCody != null && errorCody == 500) {

                } else if (errorCody != null && errorCody == 208) {

                } else {
                    // Network errors are passed over, so only server-side failures reach the log.
                    if (!failure.isNetworkError) {
                        Log.d("erroor", "$code")
                        Log.d("erroorBody", "${failure.errorBody}")
                    }
                }
            }
        }
    }

}
