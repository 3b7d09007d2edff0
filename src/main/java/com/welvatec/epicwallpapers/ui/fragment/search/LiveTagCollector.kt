/*
 * Handles live tag results for SearchFragment. A success whose metadata code is 200 appends every
 * payload tag to the fragment's tagList and passes that list to setRecyclerview. Loading does
 * nothing. A failure is logged, with its code and body, only when it is neither a 500 nor a
 * network error.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import android.util.Log
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveTagResponse
import kotlinx.coroutines.flow.FlowCollector

class LiveTagCollector(private val fragment: SearchFragment) :
    FlowCollector<ResponsesResult<LiveTagResponse>> {
    override suspend fun emit(value: ResponsesResult<LiveTagResponse>) {
        when (value) {


            is ResponsesResult.Failure -> {
                with(fragment) {

                    binding.apply {

                        if (value.errorCode != null && value.errorCode == 500) {

                        } else if (value.isNetworkError) {

                        } else {
                            Log.d("erroor","${value.errorCode}")
                            Log.d("erroorBody","${value.errorBody}")
                        }

                    }
                }
            }
            is ResponsesResult.Loading -> {
                with(fragment) {
                    binding.apply {

                    }
                }
            }
            is ResponsesResult.Success -> {
                with(fragment) {
                    println("Side_banner response : " + value)
                    // A null metadata, or any code other than 200, leaves the fragment unchanged.
                    if (value.value.metadata?.responseCode == 200) {
                        binding.apply {
                            if (value.value.payload.size > 0) {


                                // tagList is not cleared here, so each successful emission adds to
                                // the tags already held; the same response arriving twice lists
                                // every tag twice.
                                for (i in value.value.payload.indices) {
                                    tagList.add(value.value.payload[i])
                                }
                                if (tagList.size > 0) {
                                    setRecyclerview(tagList)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
