/*
 * Exposes four repository calls to the UI, each relaying its flow of results into its own channel,
 * which is read through the matching public flow. Every call launches a new coroutine in
 * viewModelScope, so repeated calls run concurrently and may interleave results in one channel.
 * Nothing is cached, so a late collector sees only values sent after it starts.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.AppInfoResWOT
import com.welvatec.epicwallpapers.data.model.AppInfoResponse
import com.welvatec.epicwallpapers.data.model.DailyRewardDayResponse
import com.welvatec.epicwallpapers.data.model.DailyRewardResponse
import com.welvatec.epicwallpapers.data.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepository
) : ViewModel() {

    /**
     * Like the other three channels here, it is unbuffered: the forwarding coroutine stays
     * suspended until the UI collects appInfoFlow.
     */
    private val _appInfoChannel = Channel<ResponsesResult<AppInfoResponse>>()
    val appInfoFlow = _appInfoChannel.receiveAsFlow()

    private val _appInfoWOTChannel = Channel<ResponsesResult<AppInfoResWOT>>()
    val appInfoWOTFlow = _appInfoWOTChannel.receiveAsFlow()

    private val _dailyRewardChannel = Channel<ResponsesResult<DailyRewardResponse>>()
    val dailyRewardFlow = _dailyRewardChannel.receiveAsFlow()

    private val _getRewardDaysChannel = Channel<ResponsesResult<DailyRewardDayResponse>>()
    val getRewardDaysFlow = _getRewardDaysChannel.receiveAsFlow()


    /**
     * If nobody collects appInfoFlow, this coroutine waits at send, and the repository flow pauses
     * with it until collection resumes or the view model is cleared.
     */
    fun getAppInfo(auth: String) = viewModelScope.launch {
        homeRepository.getAppInfo(auth).collect {
            _appInfoChannel.send(it)
        }
    }

    fun getAppInfoWOT() = viewModelScope.launch {
        homeRepository.getAppInfoWOT().collect{
            _appInfoWOTChannel.send(it)
        }
    }

    fun dailyReward(auth: String, mac_address: String) = viewModelScope.launch {
        homeRepository.dailyReward(auth, mac_address).collect {
            _dailyRewardChannel.send(it)
        }
    }
    fun getRewardDays() = viewModelScope.launch {
        homeRepository.getRewardDays().collect{
            _getRewardDaysChannel.send(it)
        }
    }
}
