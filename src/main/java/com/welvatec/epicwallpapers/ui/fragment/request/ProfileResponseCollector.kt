/*
 * Handles the profile request states for ReqFavWallpaperFragment. It writes the user's gems count
 * and avatar into the top bar of the hosting DashboardActivity, then opens the fragment's dialog
 * with that gems value. Unlike the banner and list collectors, any Success hides prog before the
 * response code is checked. The fragment's activity is cast to DashboardActivity without a check,
 * so the fragment must be hosted there. wallpaper_id is read with !!, so it must already be set.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View

import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity

import kotlinx.coroutines.flow.FlowCollector

class ProfileResponseCollector(private val fragment: ReqFavWallpaperFragment) :
    FlowCollector<ResponsesResult<ProfileResponse>> {
    override suspend fun emit(value: ResponsesResult<ProfileResponse>) {
        if (value is ResponsesResult.Loading)
            fragment.binding.prog.visibility = View.VISIBLE
        else if (value is ResponsesResult.Success) {
            println("Side_banner response : " + value)
            fragment.binding.prog.visibility = View.GONE
            // Only a metadata response code of 200 is handled; any other code leaves the top bar
            // as it was.
            if (value.value.metadata?.responseCode == 200) {
                val payload = value.value.payload
                payload?.let {
                    (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text = "${it.gems}"
                }

                // The avatar is loaded only when its original URL is non-null and not empty;
                // otherwise the previous profile image stays in place.
                payload?.avatar?.originalUrl?.let {
                    if (it != ""){
                        Glide.with(fragment.requireActivity())
                            .load(it)
                            .into((fragment.activity as DashboardActivity).bindingDashboard.topBar.profileIv)
                    }
                }

                // The string template turns a null gems, or a null payload, into "null", which is
                // then passed on as "0". A gems value of 25 is passed as "25". The token always
                // gets a "Bearer " prefix.
                if("${payload?.gems}" == "null"){
                    fragment.showDialog(
                        "Bearer ${fragment.authToken}",
                        fragment.wallpaper_id!!, "0"
                    )
                }else{
                    fragment.showDialog(
                        "Bearer ${fragment.authToken}",
                        fragment.wallpaper_id!!, "${payload?.gems}"
                    )
                }
            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding.prog.visibility = View.GONE
        }
    }
}
