/*
 * Reacts to each delete-account result for a SettingFragment, reading the fragment's binding, view
 * model, auth token, email and password. Loading is ignored. A confirmed deletion hides the
 * progress view and chains straight into a logout request, so deleting an account ends the session
 * too.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import android.view.View

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAccountResultCollector(private val fragment : SettingFragment) : FlowCollector<ResponsesResult<DeleteAccountResponse>> {
    override suspend fun emit(value: ResponsesResult<DeleteAccountResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {}
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")
                value.let {
                    it.value.metadata?.let {
                        when (it.responseCode){
                            200 -> {
                                // Logout runs only when the code is 200 and the message matches
                                // this exact text; any other 200 message leaves the progress view
                                // showing and starts nothing.
                                if (it.message == "Your account will be deleted in 48 hours.") {
                                    fragment.binding.prog.visibility = View.GONE
                                        // The token is sent with a "Bearer " prefix, plus the
                                        // stored email and password.
                                        fragment.settingViewModel.userLogout("Bearer ${fragment.authToken}",fragment.email, fragment.password)
                                }
                            }
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {
                // Every failure, network or server, hides the progress view before the error code
                // is examined.
                fragment.binding.prog.visibility = View.GONE
                if (!value.isNetworkError) {
                    val errorCode = value.errorCode
                    when (errorCode) {
                        500 -> {

                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
