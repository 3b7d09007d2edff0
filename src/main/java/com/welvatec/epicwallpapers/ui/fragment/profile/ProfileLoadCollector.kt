/*
 * Reacts to each state of a profile request by updating the edit-profile screen. Loading shows the
 * progress bar. Success hides it, and with code 200 copies the payload's email, names, phone, gem
 * count and avatar into the views and stores the email on the fragment. Failure hides the bar and
 * at most logs.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
internal class ProfileLoadCollector constructor(
    private val fragment: EditProfileFragment
) : FlowCollector<ResponsesResult<ProfileResponse>> {
    /**
     * Each branch sets prog itself, so the bar follows the latest state emitted.
     */
    override suspend fun emit(value: ResponsesResult<ProfileResponse>) {
        if (value is ResponsesResult.Loading) {
            fragment.binding.prog.visibility=View.VISIBLE
        } else if (value is ResponsesResult.Success) {
            println("Side_banner response : $value")
            fragment.binding.prog.visibility=View.GONE
            // Only a metadata responseCode of 200 counts; a null metadata or any other code leaves
            // every other view as it is.
            val flag =
                value.value.metadata?.responseCode == 200
            if (flag) {
                fragment.binding.emailEt.setText(value.value.payload?.email.toString())
                fragment.email =value.value.payload?.email.toString()
                fragment.binding.fnameShowTv.setText(value.value.payload?.firstName.toString())
                fragment.binding.fnameEt.setText(value.value.payload?.firstName.toString())
                fragment.binding.lnameShowTv.setText(value.value.payload?.lastName.toString())
                fragment.binding.lnameEt.setText(value.value.payload?.lastName.toString())
                // The toString of a null phone, or of a null payload, is the text "null", so both
                // cases show the placeholder and leave phoneEt as it was.
                if (value.value.payload?.phone.toString()=="null"){
                    fragment.binding.phoneShowTv.setText("xxxxxxx")
                }else{
                    fragment.binding.phoneShowTv.setText(value.value.payload?.phone.toString())
                    fragment.binding.phoneEt.setText(value.value.payload?.phone.toString())
                }
                // The same "null" text test as for phone; a gem count such as 42 is shown as "42".
                if (value.value.payload?.gems.toString()=="null"){
                    fragment.binding.gemCount.setText("xxx")
                }else{
                    fragment.binding.gemCount.setText(value.value.payload?.gems.toString())
                }

                // Glide runs only for a URL that is neither null nor empty; otherwise
                // profileImageview keeps its current image.
                if (value.value.payload?.avatar?.originalUrl!=null){
                    if (value.value.payload?.avatar?.originalUrl!=""){
                        Glide.with(fragment.requireActivity()).load(value.value.payload?.avatar?.originalUrl).into(fragment.binding.profileImageview)
                    }
                }


            }
        } else if (value is ResponsesResult.Failure) {
            fragment.binding.prog.visibility=View.GONE
            // Only failures that are neither code 500 nor network errors are logged; those two
            // kinds pass silently.
            if (value.errorCode != 500 && !value.isNetworkError) {
                Log.d("erroor",value.errorCode.toString())
                Log.d("erroorBody",value.errorBody.toString())
            }
        }
    }
}
