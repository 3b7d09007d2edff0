/*
 * Runs four account requests through LoginRepository and passes each result to the screen as a
 * one-time event. Each public method launches a coroutine in viewModelScope, collects the
 * repository's flow and forwards every ResponsesResult into its own channel. The UI reads the
 * matching exposed flow. The channels have no buffer, so each send waits until a collector takes
 * the value.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.DeleteAccountResponse
import com.welvatec.epicwallpapers.data.model.ForgotPasswpordRes
import com.welvatec.epicwallpapers.data.model.GoogleLoginModel
import com.welvatec.epicwallpapers.data.model.LoginModel
import com.welvatec.epicwallpapers.data.model.LoginResponse
import com.welvatec.epicwallpapers.data.repository.LoginRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository) : ViewModel() {

    /**
     * With receiveAsFlow, each value goes to only one collector, so two collectors of the same
     * flow split the events instead of each getting all of them.
     */
    private val _loginChannal = Channel<ResponsesResult<LoginResponse>>()
    val loginResponseFlow: Flow<ResponsesResult<LoginResponse>> = _loginChannal.receiveAsFlow()

    private val _googleloginChannal = Channel<ResponsesResult<LoginResponse>>()
    val googleLoginResponseFlow: Flow<ResponsesResult<LoginResponse>> = _googleloginChannal.receiveAsFlow()

    private val _forgotPaswordChannal = Channel<ResponsesResult<ForgotPasswpordRes>>()
    val forgotPaswordResponseFlow: Flow<ResponsesResult<ForgotPasswpordRes>> = _forgotPaswordChannal.receiveAsFlow()

    private val _cancelDeleteAccChannal = Channel<ResponsesResult<DeleteAccountResponse>>()
    val cancelDeleteAccFlow: Flow<ResponsesResult<DeleteAccountResponse>> = _cancelDeleteAccChannal.receiveAsFlow()

    /**
     * The returned Job ends with viewModelScope when the ViewModel is cleared. Calling again while
     * a request is still running starts a second collection that feeds the same channel.
     */
    fun userLogin(loginModel: LoginModel): Job = viewModelScope.launch {
        loginRepository.userLogin(loginModel).collect {
            _loginChannal.send(it)
        }
    }

    fun userGoogleLogin(loginModel: GoogleLoginModel): Job = viewModelScope.launch {
        loginRepository.userGoogleLogin(loginModel).collect {
            _googleloginChannal.send(it)
        }
    }

    fun forgotPasword(email: String): Job = viewModelScope.launch {
        loginRepository.forgotPasword(email).collect {
            _forgotPaswordChannal.send(it)
        }
    }

    fun cancelDeleteAccount(auth: String): Job = viewModelScope.launch {
        loginRepository.cancelDeleteAccount(auth).collect {
            _cancelDeleteAccChannal.send(it)
        }
    }
}
