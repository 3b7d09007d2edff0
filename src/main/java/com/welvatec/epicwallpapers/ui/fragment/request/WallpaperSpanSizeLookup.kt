package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.recyclerview.widget.GridLayoutManager

class WallpaperSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Positions are zero-based, so 6, 13 and 20 take the wide slots.
        return if ((position + 1) % 7 == 0) {
            3 // Make every 7th item span 3 columns
        } else {
            1 // All other items span 1 column
        }
    }
}
