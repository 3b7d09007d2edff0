// Stand-in for denzcoskun ImageSlider's ScaleTypes.
package com.denzcoskun.imageslider.constants

import android.widget.ImageView

/**
 * Only FIT exists here; the library also offers CENTER_CROP and CENTER_INSIDE.
 */
enum class ScaleTypes(internal val imageScaleType: ImageView.ScaleType) {
    FIT(ImageView.ScaleType.FIT_XY)
}
