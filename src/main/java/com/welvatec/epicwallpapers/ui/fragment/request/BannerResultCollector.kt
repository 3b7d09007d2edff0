/*
 * Collects banner-request results from a flow and updates the RequestFragment's banner area. A
 * successful response with code 200 hides the progress view, then shows or hides the banner
 * container depending on whether the payload has any entries. It stores banner_url and loads the
 * image with Glide only when exactly one entry comes back. A failure only hides the progress view.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse

import kotlinx.coroutines.flow.FlowCollector

internal class BannerResultCollector(
    private val fragment: RequestFragment
) : FlowCollector<ResponsesResult<BannersResponse>> {
    override suspend fun emit(result: ResponsesResult<BannersResponse>) {
        when (result) {
            is ResponsesResult.Success -> {
                System.out.println("Side_banner response : " + result)
                // A non-200 code or null metadata leaves every view untouched, including the
                // progress view.
                if (result.value.metadata?.responseCode == 200) {
                    fragment.binding.prog.setVisibility(View.GONE)
                    if (result.value.payload.size > 0) {
                        fragment.binding.banner1.setVisibility(View.VISIBLE)
                        // With two or more entries the container is made visible, but no URL or
                        // image is set.
                        if (result.value.payload.size == 1) {
                            fragment.banner_url = result.value.payload[0].url.toString()
                            Glide.with(fragment.requireActivity()).load(result.value.payload[0].image?.originalUrl)
                                .into(fragment.binding.bannerIv)
                        }
                    } else {
                        fragment.binding.banner1.setVisibility(View.GONE)
                    }
                }
            }

            is ResponsesResult.Loading -> {
                // Only touches the binding, which fails if the view is not created yet
                fragment.binding
            }

            is ResponsesResult.Failure -> {
                fragment.binding.prog.setVisibility(View.GONE)
                val errorCode = result.errorCode
                if (errorCode == 500) {

                } else {
                    val netWorkError = result.isNetworkError
                }
            }
        }
    }
}
