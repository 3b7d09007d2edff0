/*
 * Bridges SearchRepository flows to the UI: each call launches a coroutine in viewModelScope that
 * collects a repository flow and sends every result into a private channel, which callers read
 * through a public flow.
 */
package com.welvatec.epicwallpapers.data.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveTagResponse
import com.welvatec.epicwallpapers.data.model.SearchLiveWallpaperResponse
import com.welvatec.epicwallpapers.data.repository.SearchRepository

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Relays repository results for tags and live wallpaper search through channels exposed as flows. */
@dagger.hilt.android.lifecycle.HiltViewModel
class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
) : ViewModel() {

    /**
     * Rendezvous channel: each send suspends until a tagFlow collector receives, and receiveAsFlow
     * hands each value to only one collector.
     */
    private val _tagChannel = Channel<ResponsesResult<LiveTagResponse>>()
    val tagFlow: Flow<ResponsesResult<LiveTagResponse>> = _tagChannel.receiveAsFlow()

    private val _searchLiveWPChannel = Channel<ResponsesResult<SearchLiveWallpaperResponse>>()
    val searchLiveWPFlow: Flow<ResponsesResult<SearchLiveWallpaperResponse>> =
        _searchLiveWPChannel.receiveAsFlow()

    /**
     * The returned Job lets callers cancel, and clearing the view model also cancels the
     * coroutine.
     */
    fun getTags(): Job = viewModelScope.launch {
        searchRepository.getTags().collect { _tagChannel.send(it) }
    }

    /**
     * Each call starts a separate collection, so overlapping searches can interleave their results
     * on searchLiveWPFlow.
     */
    fun searchLiveWP(tags: ArrayList<String>, latest: Int, popular: Int, page: Int): Job =
        viewModelScope.launch {
            searchRepository.searchLiveWP(tags, latest, popular, page)
                .collect { _searchLiveWPChannel.send(it) }
        }
}
