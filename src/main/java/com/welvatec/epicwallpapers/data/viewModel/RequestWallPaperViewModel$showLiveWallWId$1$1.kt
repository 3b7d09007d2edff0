/*
 * Forwards every live-wallpaper-with-id result from the upstream flow into the view model's
 * channel, one send per emitted value.
 */
package com.welvatec.epicwallpapers.data.viewModel

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LiveWPWithIdResponse
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each result of [RequestWallPaperViewModel.showLiveWallWId] to its channel. */
internal class LiveWallWIdCollector(private val viewModel: RequestWallPaperViewModel) :
    FlowCollector<ResponsesResult<LiveWPWithIdResponse>> {
    override suspend fun emit(value: ResponsesResult<LiveWPWithIdResponse>) {
        // send can suspend while the channel has no room, which pauses the upstream flow until a
        // consumer receives.
        viewModel._liveWalShowWIdChannel.send(value)
    }
}
