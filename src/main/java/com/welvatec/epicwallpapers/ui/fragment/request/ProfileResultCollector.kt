/*
 * Two collectors turn profile request results into top-bar updates on DashboardActivity and then
 * open the host fragment's dialog with the user's gem count. ProfileResultCollector serves
 * ReqMyWallpaperFragment and UserProfileCollector serves RequestFragment. On a 200 response both
 * do the same three things: they write the gems text when a payload is present, load the avatar
 * with Glide when its URL is neither null nor empty, and call showDialog with the bearer-prefixed
 * auth token, wallpaper_id and the gem count as a string. Both cast the fragment's activity to
 * DashboardActivity, and both need wallpaper_id to be non-null before the result arrives.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileResultCollector(
    private val fragment: ReqMyWallpaperFragment
) : FlowCollector<ResponsesResult<ProfileResponse>> {

    /**
     * Every answer hides the progress bar; only response code 200 opens the dialog.
     */
    override suspend fun emit(result: ResponsesResult<ProfileResponse>) {
        when {
            result is ResponsesResult.Loading -> {
                fragment.binding.prog.visibility = View.VISIBLE
            }

            result is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                fragment.binding.prog.visibility = View.GONE
                // A success with any code other than 200 only hides the progress bar; the top bar
                // and dialog stay untouched.
                if (result.value.metadata?.responseCode == 200) {
                    result.value.payload?.let {
                        (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text = it.gems.toString()
                    }
                    if (result.value.payload?.avatar?.originalUrl != null) {
                        if (result.value.payload?.avatar?.originalUrl != "") {
                            Glide.with(fragment.requireActivity())
                                .load(result.value.payload?.avatar?.originalUrl)
                                .into((fragment.activity as DashboardActivity).bindingDashboard.topBar.profileIv)
                        }
                    }
                    // A null payload or null gems turns into the string "null", which equals
                    // null.toString(), so the dialog gets "0"; gems 12 would pass "12".
                    if(result.value.payload?.gems.toString() == null.toString()){
                        fragment.showDialog("Bearer ${fragment.authToken}",fragment.wallpaper_id!!,0.toString())
                    }else{
                        fragment.showDialog("Bearer ${fragment.authToken}",fragment.wallpaper_id!!,result.value.payload?.gems.toString())
                    }

                }
            }

            result is ResponsesResult.Failure -> {
                fragment.binding.prog.visibility = View.GONE
            }
        }
    }
}

/**
 * Follows the same flow as ProfileResultCollector, but for RequestFragment: Loading does not show
 * the progress bar, and the bar is hidden only on a 200 success or on a failure.
 */
internal class UserProfileCollector(
    private val fragment: RequestFragment
) : FlowCollector<ResponsesResult<ProfileResponse>> {
    override suspend fun emit(result: ResponsesResult<ProfileResponse>) {
        when (result) {
            is ResponsesResult.Success -> {
                System.out.println("Side_banner response : " + result)
                if(result.value.metadata?.responseCode == 200){
                    fragment.binding.prog.setVisibility(View.GONE)

                    // Without a payload the gems text is not written, so the count shown before
                    // stays on screen.
                    if (result.value.payload != null) {
                        (fragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.setText(
                            result.value.payload?.gems.toString()
                        )
                    }

                    if (result.value.payload?.avatar?.originalUrl != null) {
                        if (result.value.payload?.avatar?.originalUrl != "") {
                            Glide.with(fragment.requireActivity()).load(result.value.payload?.avatar?.originalUrl)
                                .into((fragment.activity as DashboardActivity).bindingDashboard.topBar.profileIv)
                        }
                    }

                    // Comparing with "null" catches a missing payload or missing gems and passes
                    // "0" to the dialog instead.
                    if (result.value.payload?.gems.toString().equals("null")) {
                        fragment.showDialog("Bearer " + fragment.authToken, fragment.wallpaper_id!!, "0")
                    } else {
                        fragment.showDialog(
                            "Bearer " + fragment.authToken,
                            fragment.wallpaper_id!!,
                            result.value.payload?.gems.toString()
                        )
                    }
                }


            }

            is ResponsesResult.Loading -> {
                // Only touches the binding, which fails if the view is not created yet
                fragment.binding
            }

            is ResponsesResult.Failure -> {
                // Hides the progress indicator, which fails if the view is not created yet
                fragment.binding.prog.setVisibility(View.GONE)
            }
        }
    }
}
