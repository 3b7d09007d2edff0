// Stand-in for ExoPlayer 2.8's MediaSource and ExtractorMediaSource (gone from the served versions).
package com.google.android.exoplayer2.source

import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.upstream.DataSource

interface MediaSource

class ExtractorMediaSource(
    uri: Uri,
    dataSourceFactory: DataSource.Factory,
    extractorsFactory: ExtractorsFactory,
    eventHandler: Handler?,
    eventListener: Any?
) : MediaSource {
    class Factory(private val dataSourceFactory: DataSource.Factory) {
        /**
         * The Uri and factories are dropped, so nothing is ever read from them.
         */
        fun createMediaSource(uri: Uri) = ExtractorMediaSource(uri, dataSourceFactory, DefaultExtractorsFactory(), null, null)
    }
}
