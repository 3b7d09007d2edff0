/*
 * Forwards every request wallpaper result from the upstream flow into the view model's request
 * channel, one send per emitted value.
 */
package com.welvatec.epicwallpapers.data.viewModel

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each result of [RequestWallPaperViewModel.showRequestWall] to its channel. */
internal class RequestWallCollector(private val viewModel: RequestWallPaperViewModel) :
    FlowCollector<ResponsesResult<ReqWallShowResponse>> {
    override suspend fun emit(value: ResponsesResult<ReqWallShowResponse>) {
        // RequestWallWTCollector sends into this same channel, so consumers get results from both
        // sources on one stream.
        viewModel._reqWalShowChannel.send(value)
    }
}
