/*
 * Gives every seventh grid item two spans, so positions 6, 13 and 20 get 2 and all others get 1.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import androidx.recyclerview.widget.GridLayoutManager

class HomeSpanSizeLookup: GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
       return if ((position + 1) % 7 == 0) 2 else 1
    }
}
