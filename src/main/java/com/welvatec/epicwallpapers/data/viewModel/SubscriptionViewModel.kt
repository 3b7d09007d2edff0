/*
 * Drives subscription creation and cancellation through the repository, each on the ViewModel's
 * scope. Every result goes to that request's own channel-backed flow, so the screen can react to
 * the two requests separately.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.CancelSubscription
import com.welvatec.epicwallpapers.data.model.CreateSubScriptionRes
import com.welvatec.epicwallpapers.data.repository.SubscriptionRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * With no buffer, results wait in the launched coroutine until createSubSptFlow is collected,
     * and receiveAsFlow hands each value to just one collector.
     */
    private val _createSubSptChannel = Channel<ResponsesResult<CreateSubScriptionRes>>()
    val createSubSptFlow = _createSubSptChannel.receiveAsFlow()

    private val _cancelSubSptChannel = Channel<ResponsesResult<CancelSubscription>>()
    val cancelSubSptFlow = _cancelSubSptChannel.receiveAsFlow()


    /**
     * Returns the Job, which is cancelled along with any pending send when the ViewModel is
     * cleared. The parameters pass to the repository unchanged.
     */
    fun createSubscription(auth: String, google_id: String, duration: Int) =
        viewModelScope.launch {
            val result =
                subscriptionRepository.createSubscription(auth, google_id, duration)
            result.collect {
                _createSubSptChannel.send(it)
            }
        }


    fun cancelSubscription(auth: String) =
        viewModelScope.launch {
            val result =
                subscriptionRepository.cancelSubscription(auth)
            result.collect {
                _cancelSubSptChannel.send(it)
            }
        }
}
