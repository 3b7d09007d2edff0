/*
 * Collects the states of a favourite-toggle request for the full video view fragment. Loading and
 * Failure read the fragment's binding. A Success is printed to standard output, and its payload is
 * read inside the binding scope only when metadata reports code 200. A Failure is sorted by error
 * code, with 500 handled apart from the network-error case.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavoriteResponseCollector(private val fragment: FullVideoViewFragment) :
    FlowCollector<ResponsesResult<LiveToggleFavWPResponse>> {
    override suspend fun emit(result: ResponsesResult<LiveToggleFavWPResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                // Reading binding fails fast if the view is not bound yet
                fragment.binding
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // Null metadata yields a null code, which is not 200, so the payload is not read.
                val responseCode = result.value.metadata?.responseCode
                if (responseCode == 200) {
                    fragment.binding.apply {
                        result.value.payload
                    }
                }
            }

            is ResponsesResult.Failure -> {
                fragment.binding
                // A 500 code is matched before isNetworkError is consulted, so the two cases never
                // overlap.
                when (result.errorCode) {
                    500 -> {

                    }

                    else -> {
                        if (result.isNetworkError) {

                        }
                    }
                }
            }
        }
    }

}
