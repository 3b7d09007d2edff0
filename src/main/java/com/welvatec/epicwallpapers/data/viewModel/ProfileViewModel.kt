/*
 * Bridges profile repository calls to the UI. Each public method launches a coroutine in
 * viewModelScope that collects one repository flow and sends every emitted result into a private
 * channel, which the UI reads through a matching public flow. The four channel and flow pairs are
 * independent, so a screen must collect the flow that matches the call it made.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeviceTokenResponse
import com.welvatec.epicwallpapers.data.model.ProfileResponse
import com.welvatec.epicwallpapers.data.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

@dagger.hilt.android.lifecycle.HiltViewModel
class ProfileViewModel @Inject constructor(private val profileRepository: ProfileRepository) :
    ViewModel() {

    /**
     * A Channel with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the value. receiveAsFlow hands each value to only one collector, so two collectors of the
     * same flow split the results between them.
     */
    private val _userProfileChannel = Channel<ResponsesResult<ProfileResponse>>()
    val userProfileResponseFlow: Flow<ResponsesResult<ProfileResponse>> = _userProfileChannel.receiveAsFlow()

    private val _userUpdateProfileChannel = Channel<ResponsesResult<ProfileResponse>>()
    val userUpdateProfileResponseFlow: Flow<ResponsesResult<ProfileResponse>> = _userUpdateProfileChannel.receiveAsFlow()

    private val _userUpdateProfileNoImageChannel = Channel<ResponsesResult<ProfileResponse>>()
    val userUpdateProfileNoImageResponseFlow: Flow<ResponsesResult<ProfileResponse>> = _userUpdateProfileNoImageChannel.receiveAsFlow()

    private val _registerDeviceTokenChannel = Channel<ResponsesResult<DeviceTokenResponse>>()
    val registerDeviceTokenResponseFlow: Flow<ResponsesResult<DeviceTokenResponse>> = _registerDeviceTokenChannel.receiveAsFlow()

    /**
     * The returned Job lets the caller cancel the collection, and clearing the ViewModel cancels
     * it as well.
     */
    fun gutUserProfile(auth: String): Job = viewModelScope.launch {
        profileRepository.getUserProfile(auth)
            .collect {
                _userProfileChannel.send(it)
            }
    }

    fun updateUserProfileWithOutPass(
        auth: String,
        firstName: RequestBody,
        lastName: RequestBody,
        phone: RequestBody,
        file: MultipartBody.Part
    ): Job = viewModelScope.launch {
        // Results go to userUpdateProfileResponseFlow, not to the no-image flow.
        profileRepository.updateUserProfileWithOutPass(
            auth, firstName, lastName,
            phone, file
        ).collect {
            _userUpdateProfileChannel.send(it)
        }
    }

    fun updateUserProfileWithOutImage(
        auth: String,
        firstName: String,
        lastName: String,
        phone: String
    ): Job = viewModelScope.launch {
        profileRepository.updateUserProfileWithOutImage(
            auth, firstName, lastName,
            phone
        ).collect {
            _userUpdateProfileNoImageChannel.send(it)
        }
    }

    fun registerDeviceToken(device_id: String): Job = viewModelScope.launch {
        // Emissions are forwarded in order, and each one waits until the UI receives it.
        profileRepository.registerDeviceToken(device_id)
            .collect {
                _registerDeviceTokenChannel.send(it)
            }
    }
}
