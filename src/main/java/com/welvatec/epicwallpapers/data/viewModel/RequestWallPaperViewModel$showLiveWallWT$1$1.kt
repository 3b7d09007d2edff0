/*
 * Forwards every live wallpaper result from the upstream flow into the view model's live wallpaper
 * channel, one send per emitted value.
 */
package com.welvatec.epicwallpapers.data.viewModel

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveWallPaperResponse
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each result of [RequestWallPaperViewModel.showLiveWallWT] to its channel. */
internal class LiveWallWTCollector(private val viewModel: RequestWallPaperViewModel) :
    FlowCollector<ResponsesResult<LiveWallPaperResponse>> {
    override suspend fun emit(value: ResponsesResult<LiveWallPaperResponse>) {
        // send can suspend while the channel has no room, so the upstream flow waits on the
        // consumer.
        viewModel._liveWalShowChannel.send(value)
    }
}
