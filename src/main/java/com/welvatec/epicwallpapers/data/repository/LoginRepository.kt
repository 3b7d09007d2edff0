/*
 * Exposes login, Google login, a forgotten-password request by email and cancelling an account
 * deletion as Flows of ResponsesResult for callers. Each method passes the matching ApiInterface
 * call as a lambda to safeApiCall, which it inherits from FlowBaseRepository, and returns the Flow
 * that safeApiCall builds. No method keeps state or needs to be called in a set order.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import com.welvatec.epicwallpapers.data.model.ForgotPasswpordRes
import com.welvatec.epicwallpapers.data.model.GoogleLoginModel
import com.welvatec.epicwallpapers.data.model.LoginModel
import com.welvatec.epicwallpapers.data.model.LoginResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * The ApiInterface is supplied by the injector through the constructor, so this class never
 * creates a client of its own.
 */
class LoginRepository @Inject constructor(
    private val apiInterface: ApiInterface,
) : FlowBaseRepository() {

    suspend fun userLogin(
        loginModel: LoginModel,
    ): Flow<ResponsesResult<LoginResponse>> {
        return safeApiCall { apiInterface.userLogin(loginModel) }
    }

    suspend fun userGoogleLogin(
        loginModel: GoogleLoginModel,
    ): Flow<ResponsesResult<LoginResponse>> {
        return safeApiCall { apiInterface.userGoogleLogin(loginModel) }
    }

    suspend fun forgotPasword(
        email: String,
    ): Flow<ResponsesResult<ForgotPasswpordRes>> {
        return safeApiCall { apiInterface.forgotPasword(email) }
    }

    suspend fun cancelDeleteAccount(
        auth: String,
    ): Flow<ResponsesResult<DeleteAccountResponse>> {
        return safeApiCall { apiInterface.cancelDeleteAccount(auth) }
    }


}
