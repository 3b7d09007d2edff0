/*
 * Runs account settings requests through SettingRepository and hands each emitted result to the UI
 * as a one-time event. Each action launches a coroutine in viewModelScope that collects the
 * repository flow and sends every item into a channel, which the screen reads through the matching
 * exposed flow.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import com.welvatec.epicwallpapers.data.model.LogoutResponse
import com.welvatec.epicwallpapers.data.model.UpdatePassResponse
import com.welvatec.epicwallpapers.data.model.UpdatePasswordModel
import com.welvatec.epicwallpapers.data.repository.SettingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val settingRepository: SettingRepository
) : ViewModel() {

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector takes the item instead of dropping it.
     */
    private val _logoutChannel = Channel<ResponsesResult<LogoutResponse>>()
    /**
     * receiveAsFlow gives each item to only one collector and replays nothing, so a result that
     * has been read once is gone.
     */
    val logoutFlow = _logoutChannel.receiveAsFlow()

    private val _deleteAccountChannel = Channel<ResponsesResult<DeleteAccountResponse>>()
    val deleteAccountFlow = _deleteAccountChannel.receiveAsFlow()

    private val _updatePasswordChannel = Channel<ResponsesResult<UpdatePassResponse>>()
    val updatePasswordFlow = _updatePasswordChannel.receiveAsFlow()

    /**
     * Returns the launched Job, which is cancelled when the ViewModel is cleared. Calling this
     * twice runs two collections that send into the same channel.
     */
    fun userLogout(auth: String,email:String,password:String) = viewModelScope.launch {
        settingRepository.userLogout(auth,email,password).collect {
            _logoutChannel.send(it)
        }
    }

    fun deleteAccount(auth:String,id:Int) = viewModelScope.launch {
        settingRepository.deleteAccount(auth,id).collect {
            _deleteAccountChannel.send(it)
        }
    }

    fun updatePassword(auth: String,updatePasswordModel: UpdatePasswordModel) = viewModelScope.launch {
        settingRepository.updatePassword(auth,updatePasswordModel).collect {
            _updatePasswordChannel.send(it)
        }
    }

    // Reset results share the update-password channel
    fun resetPassword(auth: String,newPass:String,conf_Password:String) = viewModelScope.launch {
        // A collector of updatePasswordFlow cannot tell these results from updatePassword results
        // by the flow alone.
        settingRepository.resetPassword(auth,newPass,conf_Password).collect {
            _updatePasswordChannel.send(it)
        }
    }
}
