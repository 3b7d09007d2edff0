/*
 * Updates the dashboard top bar from a flow of profile results. A Success with response code 200
 * hides the fragment's progress bar, writes the gem count and loads the avatar with Glide. A
 * Failure with code 401 or 500 wipes the fragment's shared preferences and resets the avatar to
 * the default user image. The top bar is reached by casting homeFragment.activity to
 * DashboardActivity, so the fragment must be attached to that activity when a result arrives.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCollector(private val homeFragment: HomeFragment) :
    FlowCollector<ResponsesResult<ProfileResponse>> {

    override suspend fun emit(result: ResponsesResult<ProfileResponse>) {
        when (result) {
            is ResponsesResult.Loading -> {
                homeFragment.binding
            }

            is ResponsesResult.Success -> {
                println("Side_banner response : $result")

                if (result.value.metadata?.responseCode == 200) {
                    homeFragment.binding.prog.visibility = View.GONE
                    if (result.value.payload != null) {
                        (homeFragment.activity as DashboardActivity).bindingDashboard.topBar.gemsCount.text =
                            result.value.payload?.gems.toString()
                    }

                    // The avatar is loaded only for a non-null, non-empty URL; otherwise the image
                    // already in profileIv is kept.
                    if (result.value.payload?.avatar?.originalUrl != null) {
                        if (result.value.payload?.avatar?.originalUrl != "") {
                            // Glide.with on the hosting activity ties the request to that
                            // activity's lifecycle, so the load stops if the activity is
                            // destroyed.
                            Glide.with(homeFragment.requireActivity())
                                .load(result.value.payload?.avatar?.originalUrl)
                                .into((homeFragment.activity as DashboardActivity).bindingDashboard.topBar.profileIv)
                        }
                    }
                }

            }

            is ResponsesResult.Failure -> {
                homeFragment.binding
                // Both 401 and 500 clear every key in sharedPreferences, not only login data. Any
                // other error code leaves storage and the avatar unchanged.
                if (result.errorCode == 401) {
                    val editor = homeFragment.sharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                    (homeFragment.activity as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                        homeFragment.resources.getDrawable(R.drawable.user_image)
                    )
                } else if (result.errorCode == 500) {
                    val editor = homeFragment.sharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                    (homeFragment.activity as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                        homeFragment.resources.getDrawable(R.drawable.user_image)
                    )
                }
            }
        }
    }


}
