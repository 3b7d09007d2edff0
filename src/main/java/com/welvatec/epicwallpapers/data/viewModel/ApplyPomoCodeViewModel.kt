/*
 * Passes promo-code results from the repository to the UI: applyPromoCode collects the repository
 * flow in viewModelScope and sends each result into a channel exposed as applyPromoCodeFlow.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ApplyPromoCodeRes
import com.welvatec.epicwallpapers.data.repository.ApplyPomoCodeReposit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class ApplyPomoCodeViewModel @Inject constructor(
    private val applyPomoCodeReposit: ApplyPomoCodeReposit
) : ViewModel() {

    /**
     * This is a default rendezvous channel, so send suspends until a collector takes the value,
     * and receiveAsFlow gives each result to only one collector.
     */
    private val _applyPromoCodeChannel = Channel<ResponsesResult<ApplyPromoCodeRes>>()
    val applyPromoCodeFlow = _applyPromoCodeChannel.receiveAsFlow()

    /**
     * Callers can cancel the returned Job, and it also ends when viewModelScope is cleared.
     */
    fun applyPromoCode(auth: String, code: String): Job = viewModelScope.launch {
        applyPomoCodeReposit.applyPromoCode(auth, code)
            .collect { _applyPromoCodeChannel.send(it) }
    }

}
