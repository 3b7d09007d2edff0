/*
 * Suspending coroutine block that requests app info through the fragment's home view model,
 * passing the login payload's token in Bearer authorization form.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.welvatec.epicwallpapers.data.model.LoginResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class AppInfoRequest(private val fragment: LoginFragment, private val payload: LoginResponse.Payload) :
    suspend CoroutineScope.() -> Job {
    override suspend fun invoke(p1: CoroutineScope): Job = fragment.homeViewModel.getAppInfo(
        "Bearer ${
            payload.token
        }"
    )

}
