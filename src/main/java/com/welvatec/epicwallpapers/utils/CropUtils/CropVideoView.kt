/*
 * A FrameLayout that inflates view_crop into itself and passes its XML attributes to the child
 * CropView once, at construction.
 */
package com.welvatec.epicwallpapers.utils.CropUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.databinding.ViewCropBinding

/**
 * A video player (view_crop) with a crop frame drawn over it. The CropVideoView attributes
 * guidelines, fixAspectRatio, aspectRatioX and aspectRatioY set up the frame.
 */
class CropVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewCropBinding.inflate(LayoutInflater.from(context), this)

    init {
        // attrs is null when the view is built in code, and each getter below then returns its
        // default.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CropVideoView)
        // The defaults are guidelines 1, a free ratio and 1:1. The attributes are read only here,
        // so values set later never reach CropView.
        binding.cropView.setCropOptions(
            attributes.getInt(R.styleable.CropVideoView_guidelines, 1),
            attributes.getBoolean(R.styleable.CropVideoView_fixAspectRatio, false),
            attributes.getInt(R.styleable.CropVideoView_aspectRatioX, 1),
            attributes.getInt(R.styleable.CropVideoView_aspectRatioY, 1)
        )
        // The values are already copied into CropView, so the TypedArray can be recycled.
        attributes.recycle()
    }
}
