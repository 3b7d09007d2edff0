/*
 * Shows the result of an account-deletion request as a Snackbar on the login fragment's root view.
 * On success it displays the server's own message, and only when the metadata has response code
 * 200. Failures are mapped to fixed texts by error code or by network error; loading results show
 * nothing.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountResultCollector(
    private val fragment: LoginFragment
) : FlowCollector<ResponsesResult<DeleteAccountResponse>> {
    override suspend fun emit(value: ResponsesResult<DeleteAccountResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {}
            is ResponsesResult.Success -> {
                println("Side_banner response : $value")

                when {
                    // Success with null metadata or a code other than 200 shows no message at all.
                    value.value.metadata != null -> {
                        when {
                            value.value.metadata?.responseCode == 200 -> {
                                // A null message becomes the text "null" through toString.
                                Snackbar.make(
                                    fragment.binding.root,
                                    value.value.metadata?.message.toString(),
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }


            is ResponsesResult.Failure -> {
                // Codes 500 and 422 are checked before the network flag, so they win if both are
                // set; 404 is checked last, and any other failure code shows no message.
                if (value.errorCode == 500) {
                    Snackbar.make(
                        fragment.binding.root,
                        "Inter server error",
                        Snackbar.LENGTH_LONG
                    ).show()

                } else if (value.errorCode == 422) {
                    Snackbar.make(
                        fragment.binding.root,
                        "Credentials are wrong.",
                        Snackbar.LENGTH_LONG
                    ).show()


                } else if (value.isNetworkError) {
                    Snackbar.make(fragment.binding.root, "Network Issue", Snackbar.LENGTH_LONG)
                        .show()

                } else if (value.errorCode == 404) {

                    Snackbar.make(
                        fragment.binding.root,
                        "Credentials does not match",
                        Snackbar.LENGTH_LONG
                    ).show()


                }
            }

        }

    }

}
