/*
 * Reacts to each state of the banner request flow by writing directly into the views and fields of
 * ReqFavWallpaperFragment. Loading shows the prog indicator. A Success whose metadata code is 200
 * hides prog and shows or hides banner1 depending on the payload size. A Failure hides the
 * indicator. The collector keeps no state of its own, and it stores banner_url on the fragment.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.BannersResponse

import kotlinx.coroutines.flow.FlowCollector

class BannersResponseCollector(private val fragment: ReqFavWallpaperFragment) :
    FlowCollector<ResponsesResult<BannersResponse>> {
    override suspend fun emit(value: ResponsesResult<BannersResponse>) {
        if (value is ResponsesResult.Loading)
            fragment.binding.prog.visibility = View.VISIBLE
        else if (value is ResponsesResult.Success) {
            println("Side_banner response : " + value)
            // Any other response code, or a null metadata, leaves prog visible and the banner
            // views untouched.
            if (value.value.metadata?.responseCode == 200) {
                fragment.binding.prog.visibility = View.GONE

                // A null payload skips this block, so banner1 keeps whatever visibility it already
                // had.
                value.value.payload?.let {
                    if (it.size > 0) {

                        fragment.binding.banner1.visibility = View.VISIBLE
                        // Only a single-item payload fills in banner_url and loads that item's
                        // original image URL into bannerIv with Glide. With two or more items,
                        // banner1 is shown but neither the URL nor the image is set here.
                        if (it.size == 1) {
                            fragment.banner_url = "${it[0].url}"
                            Glide.with(fragment.requireActivity())
                                .load(it[0].image?.originalUrl)
                                .into(fragment.binding.bannerIv)
                        }

                    } else {
                        fragment.binding.banner1.visibility = View.GONE
                    }
                }


            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding.prog.visibility = View.GONE
            val result = value
            result.errorCode

            if (result.errorCode == 500) {

            } else if (result.isNetworkError) {

            }
        }
    }
}
