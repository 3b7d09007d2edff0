/*
 * Wraps reading the profile, two kinds of profile update and device token registration as Flows of
 * ResponsesResult. Each Flow is built by passing the ApiInterface call as a lambda to the
 * inherited safeApiCall. The repository holds only the injected ApiInterface, so callers may
 * invoke its methods in any order.
 */
package com.welvatec.epicwallpapers.data.repository

import com.welvatec.epicwallpapers.common.FlowBaseRepository
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeviceTokenResponse
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.interfaces.ApiInterface

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileRepository @Inject constructor(
    private val apiInterface: ApiInterface,
) : FlowBaseRepository() {

    suspend fun getUserProfile(
        auth: String,
    ): Flow<ResponsesResult<ProfileResponse>> {
        return safeApiCall { apiInterface.getUserProfile(auth) }
    }

    /**
     * This variant sends the name and phone fields as multipart RequestBody values together with a
     * file part. The method below takes plain Strings and sends no file.
     */
    suspend fun updateUserProfileWithOutPass(
        auth: String,
        firstName: RequestBody,
        lastName: RequestBody,
        phone: RequestBody,
        file: MultipartBody.Part,
    ): Flow<ResponsesResult<ProfileResponse>> {
        return safeApiCall { apiInterface.updateUserProfileWithOutPass(auth,firstName,lastName,phone,file) }
    }

    suspend fun updateUserProfileWithOutImage(
        auth: String,
        firstName: String,
        lastName: String,
        phone: String,
    ): Flow<ResponsesResult<ProfileResponse>> {
        return safeApiCall { apiInterface.updateUserProfileWithOutImage(auth,firstName,lastName,phone) }
    }

    /**
     * The device_id is passed to the API as given; this method does no checking of its own.
     */
    suspend fun registerDeviceToken(
        device_id: String,
    ): Flow<ResponsesResult<DeviceTokenResponse>> {
        return safeApiCall { apiInterface.registerDeviceToken(device_id) }
    }
}
