/*
 * Handles each state of a profile update request. Loading shows the progress bar. A Success with
 * metadata code 200 shows a confirmation snackbar, calls goBack, hides the bar and writes the
 * returned email, names and phone into the views and the fragment's email field, leaving the
 * profile image untouched. Every Failure hides the bar and logs its error body, and a snackbar
 * follows only for network errors.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import android.util.Log
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.utils.goBack
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class ProfileUpdateFallbackCollector constructor(
    private val fragment: EditProfileFragment
) : FlowCollector<ResponsesResult<ProfileResponse>> {
    override suspend fun emit(value: ResponsesResult<ProfileResponse>) {
        if (value is ResponsesResult.Loading) {
            fragment.binding.prog.visibility = View.VISIBLE
        } else if (value is ResponsesResult.Success) {
            println("Side_banner response : $value")
            val flag =
                value.value.metadata?.responseCode == 200
            if (flag) {
                val NotificationText = "Update Successfully"
                val snackBar = Snackbar.make(fragment.binding.root, NotificationText, Snackbar.LENGTH_LONG)
                snackBar.show()
                fragment.goBack()
                fragment.binding.prog.visibility = View.GONE
                fragment.binding.emailEt.setText(value.value.payload?.email.toString())
                fragment.email = value.value.payload?.email.toString()
                fragment.binding.fnameShowTv.setText(value.value.payload?.firstName.toString())
                fragment.binding.fnameEt.setText(value.value.payload?.firstName.toString())
                fragment.binding.lnameShowTv.setText(value.value.payload?.lastName.toString())
                fragment.binding.lnameEt.setText(value.value.payload?.lastName.toString())
                fragment.binding.phoneEt.setText(value.value.payload?.phone.toString())
                fragment.binding.phoneShowTv.setText(value.value.payload?.phone.toString())

            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding.prog.visibility = View.GONE
            // Logged for every failure, whatever its code or network flag.
            Log.d("error", value.errorBody.toString())
            // Code 500 suppresses the snackbar even when isNetworkError is true.
            if (value.errorCode != 500 && value.isNetworkError) {
                val NotificationText = "Network Issue"
                val snackBar = Snackbar.make(fragment.binding.root, NotificationText, Snackbar.LENGTH_LONG)
                snackBar.show()
            }
        }
    }
}
