/*
 * Relays each result of the repository's help-email flow into a channel exposed as helpFlow, from
 * a coroutine launched per call in viewModelScope.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.HelpResponse
import com.welvatec.epicwallpapers.data.repository.HelpRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class HelpViewModel @Inject constructor(
    private val helpRepository: HelpRepository
) : ViewModel() {

    /**
     * Unbuffered channel: send suspends until helpFlow is collected, and each value reaches only
     * one collector, with no replay.
     */
    private val _helpChannel = Channel<ResponsesResult<HelpResponse>>()
    val helpFlow = _helpChannel.receiveAsFlow()

    fun sendEmailForHelp(name: String, email: String, subject: String, body: String) = viewModelScope.launch {
        helpRepository.sendEmailForHelp(name, email, subject, body).collect{
            _helpChannel.send(it)
        }
    }
}
