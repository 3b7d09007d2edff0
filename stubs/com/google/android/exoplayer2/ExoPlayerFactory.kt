// Stand-in for ExoPlayer 2.8's old API (ExoPlayerFactory, SimpleExoPlayer; absent from the served
// 2.14/2.19): a plain player that keeps its play/stop state and renders nothing.
package com.google.android.exoplayer2

import android.content.Context
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelector

object ExoPlayerFactory {
    @JvmStatic
    fun newSimpleInstance(context: Context, trackSelector: TrackSelector) = SimpleExoPlayer()
}

class SimpleExoPlayer internal constructor() {
    var playWhenReady = false

    /**
     * Loads nothing and fires no player events, unlike ExoPlayer's prepare.
     */
    fun prepare(mediaSource: MediaSource) {
    }

    fun stop() {
    }

    fun release() {
        playWhenReady = false
    }
}
