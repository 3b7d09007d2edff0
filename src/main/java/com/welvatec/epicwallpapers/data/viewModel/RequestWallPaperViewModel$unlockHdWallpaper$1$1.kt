/*
 * Forwards every HD-unlock result from the upstream flow into the view model's unlock channel, one
 * send per emitted value.
 */
package com.welvatec.epicwallpapers.data.viewModel

import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.UnlockHdWallpaperResponse
import kotlinx.coroutines.flow.FlowCollector

/** Forwards each result of [RequestWallPaperViewModel.unlockHdWallpaper] to its channel. */
internal class UnlockHdWallpaperCollector(private val viewModel: RequestWallPaperViewModel) :
    FlowCollector<ResponsesResult<UnlockHdWallpaperResponse>> {
    override suspend fun emit(value: ResponsesResult<UnlockHdWallpaperResponse>) {
        // send can suspend while the channel has no room, so the upstream flow waits until a
        // consumer receives.
        viewModel._unlockHdWallpaperChannel.send(value)
    }
}
