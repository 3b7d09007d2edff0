/*
 * Draws the crop rectangle and an optional thirds grid as 2px white strokes. setCropOptions stores
 * the options and invalidates, and onDraw works out the rectangle again from the current size on
 * each draw.
 */
package com.welvatec.epicwallpapers.utils.CropUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The crop frame over the video: the largest centred rectangle of the fixed aspect ratio (or the
 * whole view when the ratio is free), split in thirds when guidelines is on (2). The frame takes
 * no touches, so onTouch (1) draws no guidelines.
 */
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f
    }
    private var guidelines = 1
    private var fixAspectRatio = false
    private var aspectRatioX = 1
    private var aspectRatioY = 1

    fun setCropOptions(guidelines: Int, fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int) {
        this.guidelines = guidelines
        this.fixAspectRatio = fixAspectRatio
        // Ratios below 1 become 1, so onDraw never divides by zero, e.g. 0:9 is drawn as 1:9.
        this.aspectRatioX = aspectRatioX.coerceAtLeast(1)
        this.aspectRatioY = aspectRatioY.coerceAtLeast(1)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var w = width.toFloat()
        var h = height.toFloat()
        if (fixAspectRatio) {
            // The ratios are compared by cross-multiplying. On a 1080×1920 view at 16:9, 1080·9 is
            // less than 1920·16, so h becomes 1080·9/16 = 607.5 and w stays 1080.
            if (w * aspectRatioY > h * aspectRatioX) w = h * aspectRatioX / aspectRatioY
            else h = w * aspectRatioY / aspectRatioX
        }
        // These offsets centre the rectangle, and with a free ratio they are 0.
        val left = (width - w) / 2
        val top = (height - h) / 2
        canvas.drawRect(left, top, left + w, top + h, paint)
        // Only the value 2 draws the grid, and any other value draws the frame alone.
        if (guidelines == 2) {
            // i = 1 and 2 put the lines at one and two thirds of each side.
            for (i in 1..2) {
                canvas.drawLine(left + w * i / 3, top, left + w * i / 3, top + h, paint)
                canvas.drawLine(left, top + h * i / 3, left + w, top + h * i / 3, paint)
            }
        }
    }
}
