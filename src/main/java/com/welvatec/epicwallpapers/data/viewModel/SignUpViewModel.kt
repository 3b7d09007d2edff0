/*
 * Starts a sign-up call through the repository on the ViewModel's scope and passes each result it
 * emits to the screen through a channel read as a flow. The screen calls userRegister and collects
 * signUpResponseFlow.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.SignUpModel
import com.welvatec.epicwallpapers.data.model.SignUpResponse
import com.welvatec.epicwallpapers.data.repository.SignUpRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class SignUpViewModel @Inject constructor (
    private val signUpRepository: SignUpRepository
) : ViewModel() {

    /**
     * This channel has no buffer, so each send suspends until a collector takes the value, and
     * each value reaches only one collector.
     */
    private val _signUpChennel = Channel<ResponsesResult<SignUpResponse>>()
    val signUpResponseFlow = _signUpChennel.receiveAsFlow()

    fun userRegister(signUpModel: SignUpModel) = viewModelScope.launch {
        val result = signUpRepository.userRegister(signUpModel)
        result.collect {
            _signUpChennel.send(it)
        }
    }
}
