/*
 * Sends a new user's registration as one SignUpModel to ApiInterface.userRegister through the
 * inherited safeApiCall, returning the Flow of ResponsesResult carrying a SignUpResponse; the
 * ApiInterface comes in through the @Inject constructor.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.SignUpModel
import com.welvatec.epicwallpapers.data.model.SignUpResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SignUpRepository @Inject constructor(private val apiInterface: ApiInterface):
    FlowBaseRepository() {
    suspend fun userRegister(
        signUpModel: SignUpModel
    ): Flow<ResponsesResult<SignUpResponse>> {
        return safeApiCall { apiInterface.userRegister(signUpModel) }
    }
}
