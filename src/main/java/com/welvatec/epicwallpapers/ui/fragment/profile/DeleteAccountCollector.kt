/*
 * Reacts to each result of an account-deletion request for EditProfileFragment, using the
 * fragment's binding, view model and stored credentials. Only a success with code 200 and one
 * exact confirmation message moves on: it hides the progress view and asks settingViewModel to log
 * the user out. Failures only hide the progress view, and loading changes nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import android.view.View
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountCollector(private val fragment: EditProfileFragment) : FlowCollector<ResponsesResult<DeleteAccountResponse>> {

    override suspend fun emit(result: ResponsesResult<DeleteAccountResponse>) {
        when (result) {
            is ResponsesResult.Loading -> fragment.binding
            is ResponsesResult.Success -> {
                println("Side_banner response : $result")
                fragment.apply {
                    val metadata = result.value.metadata
                    // A null metadata makes this comparison false, so the block runs only with
                    // non-null metadata, which also lets the next line read message without a safe
                    // call. Any other code or message leaves the progress view as it is.
                    if (metadata?.responseCode == 200) {
                        if (metadata.message.equals("Your account will be deleted in 48 hours.")) {
                            binding.prog.visibility = View.GONE
                            settingViewModel.userLogout(
                                "Bearer " + authToken, email, password
                            )
                        }
                    }
                }
            }
            is ResponsesResult.Failure -> {
                fragment.apply {
                    binding.prog.visibility = View.GONE
                    val errorCode = result.errorCode
                    when {
                        result.errorCode == 500 -> {

                        }
                        result.isNetworkError -> {

                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
