/*
 * Fills the settings screen's profile section from profile results in a flow. On a success with
 * response code 200 it hides the progress indicator and writes name, email, phone and gem count
 * into text views. Phone and gems fall back to placeholder text when absent. The avatar is loaded
 * with Glide only when its URL is present and non-empty. Loading and failure results change
 * nothing on screen; they only read the binding.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import android.view.View
import com.bumptech.glide.Glide
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileCollector(
 private val fragment: SettingFragment
) : FlowCollector<ResponsesResult<ProfileResponse>>
{
    override suspend fun emit(value: ResponsesResult<ProfileResponse>)
    {
        when (value) {
            is ResponsesResult.Loading -> {
                // only checks that the binding is initialized
                fragment.binding

            }
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                when{
                    value.value.metadata?.responseCode == 200->{

                        val binding = fragment.binding
                        binding.prog.visibility = View.GONE


                        val data = value.value.payload

                        // Nullable string concatenation writes "null" for missing parts. A null
                        // payload shows "null  null", and a missing first name with lastName
                        // "Smith" shows "null  Smith". Parts are joined by two spaces.
                        binding.usernameTv.text =   data?.firstName + "  " + data?.lastName
                        // A null email, or a null payload, shows the text "null".
                        binding.emailTv.text = data?.email.toString()
                        // a missing value shows placeholder text
                        if (data?.phone.toString() == "null") {
                            binding.phoneTv.text ="xxxxxxxx"
                        } else {
                            binding.phoneTv.text =  data?.phone.toString()
                        }
                        // Comparing the toString() result with "null" catches a null gems value or
                        // a null payload. For example, gems 25 shows "25", while a missing value
                        // shows "xxx".
                        if (data?.gems.toString() == "null") {
                            binding.gemsCountTv.text ="xxx"
                        } else {
                            binding.gemsCountTv.text = data?.gems.toString()
                        }
                        // With a null or empty avatar URL nothing is loaded, so the image view
                        // keeps whatever it showed before.
                        if ( data?.avatar?.originalUrl != null){

                            if (data?.avatar?.originalUrl != "" ) {

                                Glide.with(fragment.requireActivity())
                                    .load(data?.avatar?.originalUrl)
                                    .into(binding.imageview)

                            }
                        }

                    }
                }

            }
            is ResponsesResult.Failure -> {
                // only checks that the binding is initialized
                fragment.binding

                when (value.errorCode) {
                    500 -> {
                    }
                    else -> {
                        when (value.isNetworkError) {
                            true -> {
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
