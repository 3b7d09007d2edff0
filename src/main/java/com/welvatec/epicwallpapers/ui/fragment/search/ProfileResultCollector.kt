/*
 * Reacts to profile results from a flow by updating the search fragment and the top bar of its
 * hosting DashboardActivity. A Success only changes the UI when its metadata carries response code
 * 200. In that case it hides the progress view, writes the gem count and loads the avatar. A
 * Failure with code 401 or 500 clears the fragment's shared preferences and resets the profile
 * image to the default drawable. Each top-bar update casts the fragment's activity to
 * DashboardActivity, so the fragment must be attached to that activity when results arrive.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * The fragment is used only to reach its binding, preferences, resources and host activity.
 * Results must not be emitted after it detaches, because requireActivity and the requireNonNull
 * checks throw when the activity is null.
 */
internal class ProfileResultCollector(private val fragment: SearchFragment) :
    FlowCollector<ResponsesResult<ProfileResponse>> {
    override suspend fun emit(result: ResponsesResult<ProfileResponse>) {

        when (result) {
            is ResponsesResult.Loading -> {
                // Fails fast if the binding has not been initialized yet
                fragment.binding
            }
            is ResponsesResult.Success -> {
                System.out.println("Side_banner response : $result")
                // Success needs both non-null metadata and a code of exactly 200. For example,
                // null metadata or code 204 leaves this false, so the progress view stays visible
                // and nothing else changes.
                var success = false
                val metaData = result.value.metadata
                if (metaData != null) {
                    val responseCode = metaData.responseCode
                    if (responseCode != null && responseCode == 200)
                        success = true
                }
                if (success) {
                    // The progress view is hidden only on this path, not on failure.
                    fragment.binding.prog.visibility = View.GONE
                    val payload = result.value.payload
                    // The gem count is set only when the payload is non-null.
                    if (payload != null) {
                        (Objects.requireNonNull(
                            fragment.activity,
                            "null cannot be cast to non-null type com.welvatec.epicwallpapers.ui.activity.DashboardActivity"
                        ) as DashboardActivity).bindingDashboard.topBar.gemsCount.text =
                            payload.gems.toString()

                    }

                    // The avatar loads only when its URL is neither null nor empty. Otherwise the
                    // top bar keeps its current image.
                    if (payload?.avatar?.originalUrl!=null) {
                        if (payload.avatar?.originalUrl != "") {
                            // Glide ties this load to the activity's lifecycle.
                            Glide.with(fragment.requireActivity())
                                .load(payload.avatar?.originalUrl)
                                .into((Objects.requireNonNull(
                                    fragment.activity,
                                    "null cannot be cast to non-null type com.welvatec.epicwallpapers.ui.activity.DashboardActivity"
                                ) as DashboardActivity).bindingDashboard.topBar.profileIv as ImageView)

                        }
                    }

                }
            }
            is ResponsesResult.Failure -> {
                // Fails fast if the binding has not been initialized yet
                fragment.binding
                // Error codes other than 401 and 500, such as 404, leave the UI and preferences
                // unchanged.
                when (result.errorCode) {
                    401 -> {
                        // clear() removes every key in these preferences, and apply() writes the
                        // change asynchronously.
                        fragment.sharedPreferences.edit().clear().apply()
                        (Objects.requireNonNull(
                            fragment.activity,
                            "null cannot be cast to non-null type com.welvatec.epicwallpapers.ui.activity.DashboardActivity"
                        ) as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                            fragment.resources.getDrawable(
                                R.drawable.user_image
                            )
                        )
                    }

                    // This is the same reset as for 401.
                    500 -> {
                        fragment.sharedPreferences.edit().clear().apply()
                        (Objects.requireNonNull(
                            fragment.activity,
                            "null cannot be cast to non-null type com.welvatec.epicwallpapers.ui.activity.DashboardActivity"
                        ) as DashboardActivity).bindingDashboard.topBar.profileIv.setImageDrawable(
                            fragment.resources.getDrawable(
                                R.drawable.user_image
                            )
                        )

                    }
                }
            }
        }
    }
}
