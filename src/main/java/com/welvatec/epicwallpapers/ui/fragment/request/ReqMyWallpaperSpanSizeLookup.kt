/*
 * Gives every seventh grid item three spans and every other item one.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.recyclerview.widget.GridLayoutManager

class ReqMyWallpaperSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Positions 6, 13 and 20 span three; all other positions span one.
        if ((position + 1) % 7 == 0) {
            return 3
        }
        return 1
    }
}
