// Stand-in for ExoPlayer 2.8's track selection types (the stand-in player selects nothing).
package com.google.android.exoplayer2.trackselection

import com.google.android.exoplayer2.upstream.BandwidthMeter

abstract class TrackSelector

class DefaultTrackSelector(trackSelectionFactory: TrackSelection.Factory? = null) : TrackSelector()

interface TrackSelection {
    interface Factory
}

class AdaptiveTrackSelection private constructor() {
    /**
     * The bandwidth meter is ignored; no adaptive selection happens.
     */
    class Factory(bandwidthMeter: BandwidthMeter) : TrackSelection.Factory
}
