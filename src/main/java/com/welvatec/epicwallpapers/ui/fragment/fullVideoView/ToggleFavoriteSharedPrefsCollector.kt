/*
 * Collects favourite-toggle states for the full video view fragment, on the preference side rather
 * than the view side. Loading and Failure read the fragment's binding. A Success is printed, reads
 * the response metadata, and opens an editor on the fragment's shared preferences. A Failure is
 * sorted by error code.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveToggleFavWPResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleFavoriteSharedPrefsCollector(private val fragment: FullVideoViewFragment) :
    FlowCollector<ResponsesResult<LiveToggleFavWPResponse>> {
    override suspend fun emit(result: ResponsesResult<LiveToggleFavWPResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                // Reading binding fails fast if the view is not bound yet
                fragment.binding
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // This branch has no 200 response-code gate, so every Success reaches the
                // preferences.
                result.value.metadata
                fragment.sharedPreferences.edit()
            }

            is ResponsesResult.Failure -> {
                fragment.binding
                // Code 500 takes its own branch before the network-error test is reached.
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
