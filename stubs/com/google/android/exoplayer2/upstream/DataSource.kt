// Stand-in for ExoPlayer 2.8's upstream types (data source factories, bandwidth meter, raw resource URIs).
package com.google.android.exoplayer2.upstream

import android.content.Context
import android.net.Uri

interface DataSource {
    interface Factory
}

class DefaultDataSourceFactory(context: Context, userAgent: String?) : DataSource.Factory

interface BandwidthMeter

class DefaultBandwidthMeter : BandwidthMeter

object RawResourceDataSource {
    @JvmStatic
    fun buildRawResourceUri(rawResourceId: Int): Uri = Uri.parse("rawresource:///$rawResourceId")
}
