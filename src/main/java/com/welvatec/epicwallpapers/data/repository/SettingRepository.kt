/*
 * Exposes account-setting requests (logout, account deletion, password update and password reset)
 * as flows. Each method passes its arguments unchanged to the same-named ApiInterface call. It
 * hands that call, as a lambda, to the inherited safeApiCall and returns the resulting Flow of
 * ResponsesResult. The only state held is the injected ApiInterface, so the methods share nothing
 * and need no call order here.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import com.welvatec.epicwallpapers.data.model.LogoutResponse
import com.welvatec.epicwallpapers.data.model.UpdatePassResponse
import com.welvatec.epicwallpapers.data.model.UpdatePasswordModel
import com.welvatec.epicwallpapers.interfaces.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SettingRepository @Inject constructor(private val apiInterface: ApiInterface):
    FlowBaseRepository() {
    suspend fun userLogout(
        auth: String,
        email: String,
        password: String
    ): Flow<ResponsesResult<LogoutResponse>> {
        return safeApiCall { apiInterface.userLogout(auth, email, password) }
    }

    suspend fun deleteAccount(auth: String, id: Int): Flow<ResponsesResult<DeleteAccountResponse>> {
        return safeApiCall { apiInterface.deleteAccount(auth, id) }
    }

    suspend fun updatePassword(
        auth: String,
        updatePasswordModel: UpdatePasswordModel
    ): Flow<ResponsesResult<UpdatePassResponse>> {
        return safeApiCall { apiInterface.updatePassword(auth, updatePasswordModel) }
    }

    /**
     * Unlike updatePassword, which sends one UpdatePasswordModel, this sends the new and
     * confirmation passwords as separate values. Nothing here compares them, so any match check
     * must happen before or after this call.
     */
    suspend fun resetPassword(
        auth: String,
        newPass: String,
        conf_Password: String
    ): Flow<ResponsesResult<UpdatePassResponse>> {
        return safeApiCall { apiInterface.resetPassword(auth, newPass, conf_Password) }
    }

}
