/*
 * Forwards every request wallpaper result from its flow into the same channel that
 * RequestWallCollector feeds.
 */
package com.welvatec.epicwallpapers.data.viewModel

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.ReqWallShowResponse
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each result of [RequestWallPaperViewModel.showRequestWallWT] to its channel. */
internal class RequestWallWTCollector(private val viewModel: RequestWallPaperViewModel) :
    FlowCollector<ResponsesResult<ReqWallShowResponse>> {
    override suspend fun emit(value: ResponsesResult<ReqWallShowResponse>) {
        // Results are mixed with those of RequestWallCollector, and nothing in the value marks
        // which call produced it.
        viewModel._reqWalShowChannel.send(value)
    }
}
