// Stand-in for ExoPlayer 2.8's SimpleExoPlayerView (gone from the served versions): a plain view holding its player.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.SimpleExoPlayer

class SimpleExoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Setting it draws no video or controls.
     */
    var player: SimpleExoPlayer? = null
}
