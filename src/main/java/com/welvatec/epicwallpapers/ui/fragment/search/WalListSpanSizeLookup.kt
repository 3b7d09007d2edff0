package com.welvatec.epicwallpapers.ui.fragment.search

import androidx.recyclerview.widget.GridLayoutManager

// Every seventh item spans two columns.
class WalListSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * Zero-based positions 6, 13 and 20 take two spans; all others take one.
         */
        override fun getSpanSize(position: Int): Int =
            if ((position + 1) % 7 == 0) 2 else 1
}
