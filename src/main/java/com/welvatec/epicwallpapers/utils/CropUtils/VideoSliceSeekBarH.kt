package com.welvatec.epicwallpapers.utils.CropUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The bar under the crop screen's player in crop_activity_layout.
 */
class VideoSliceSeekBarH @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
