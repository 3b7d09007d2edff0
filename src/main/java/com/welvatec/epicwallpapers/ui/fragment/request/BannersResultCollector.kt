/*
 * Collects banner request results for ReqMyWallpaperFragment and mirrors each state onto its
 * views. Loading shows the progress bar, a Success with response code 200 hides it and shows or
 * hides the banner, and Failure hides it. Every emission writes straight to the fragment's
 * binding.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class BannersResultCollector(
    private val fragment: ReqMyWallpaperFragment
) : FlowCollector<ResponsesResult<BannersResponse>> {

    override suspend fun emit(result: ResponsesResult<BannersResponse>) {
        when {
            result is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = View.VISIBLE
            }

            result is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                // A success with any other code, or with null metadata, leaves the progress bar
                // and banner as they were.
                if (result.value.metadata?.responseCode == 200) {
                    fragment.binding.prog.visibility = View.GONE
                    val response = result.value.payload
                    // Any non-empty payload shows the container, but the click URL and image are
                    // set only for exactly one banner; with two or more, the container keeps what
                    // it last held.
                    if (response.size > 0) {
                        fragment.binding.banner1.visibility = View.VISIBLE

                        if (response.size == 1) {
                            fragment.banner_url = response[0].url.toString()
                            Glide.with(fragment.requireActivity())
                                .load(response[0].image?.originalUrl).into(fragment.binding.bannerIv)

                        }

                    } else {
                        fragment.binding.banner1.visibility = View.GONE
                    }

                }
            }
            result is ResponsesResult.Failure -> {
                fragment.binding.prog.visibility = View.GONE
                if (result.errorCode != null && result.errorCode == 500) {
                } else if (result.isNetworkError) {
                }
            }
        }

    }
}
