/*
 * Changes only how the view is measured, and playback stays the stock VideoView's.
 */
package com.welvatec.epicwallpapers.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that takes the whole space its parent gives it instead of shrinking to the video's
 * aspect ratio, so the preview fills the screen.
 */
class FullScreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize(0, spec) gives the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED, so the video's own size is never asked for.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
