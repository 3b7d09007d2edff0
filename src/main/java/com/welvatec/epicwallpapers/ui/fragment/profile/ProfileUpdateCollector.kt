/*
 * Handles each state of a profile update request on the edit-profile screen. Loading shows the
 * progress bar. A Success whose metadata code is 200 shows a confirmation snackbar, calls goBack,
 * hides the bar, and writes the returned email, names, phone and avatar into the views and the
 * fragment's email field. A Failure hides the bar and shows a snackbar only for network errors.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.utils.goBack
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class ProfileUpdateCollector constructor(
    private val fragment: EditProfileFragment
) : FlowCollector<ResponsesResult<ProfileResponse>> {
    override suspend fun emit(value: ResponsesResult<ProfileResponse>) {
        if (value is ResponsesResult.Loading) {
            fragment.binding.prog.visibility=View.VISIBLE
        } else if (value is ResponsesResult.Success) {
            println("Side_banner response : $value")
            // Null metadata, or any code other than 200, skips the whole block below.
            val flag =
                value.value.metadata?.responseCode == 200
            if (flag) {
                val NotificationText = "Update Successfully"
                val snackBar = Snackbar.make(fragment.binding.root, NotificationText , Snackbar.LENGTH_LONG)
                snackBar.show()
                fragment.goBack()
                fragment.binding.prog.visibility=View.GONE
                fragment.binding.emailEt.setText(value.value.payload?.email.toString())
                fragment.email =value.value.payload?.email.toString()
                fragment.binding.fnameShowTv.setText(value.value.payload?.firstName.toString())
                fragment.binding.fnameEt.setText(value.value.payload?.firstName.toString())
                fragment.binding.lnameShowTv.setText(value.value.payload?.lastName.toString())
                fragment.binding.lnameEt.setText(value.value.payload?.lastName.toString())
                fragment.binding.phoneEt.setText(value.value.payload?.phone.toString())
                fragment.binding.phoneShowTv.setText(value.value.payload?.phone.toString())

                // The avatar URL goes to Glide with no null or empty check, unlike the load path.
                Glide.with(fragment.requireActivity()).load(value.value.payload?.avatar?.originalUrl).into(fragment.binding.profileImageview)

            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding.prog.visibility=View.GONE
            // Both must hold: a network error carrying code 500 shows nothing, and non-network
            // failures show nothing either.
            if (value.errorCode != 500 && value.isNetworkError) {
                val NotificationText = "Network Issue"
                val snackBar = Snackbar.make(fragment.binding.root, NotificationText , Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        }
    }
}
