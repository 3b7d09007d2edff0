/*
 * Gives every seventh grid item (positions 6, 13, 20) a span of 3, and all others a span of 1.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.recyclerview.widget.GridLayoutManager

class RecyclerSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if ((position + 1) % 7 == 0) {
            3
        } else {
            1
        }
    }
}
