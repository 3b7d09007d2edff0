/*
 * Sets a View.OnTouchListener that calls closeKeyBoard on every touch event the view receives,
 * whether down, move or up.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.welvatec.epicwallpapers.utils.closeKeyBoard

/**
 * A touch on the search results closes the keyboard; the touch still goes on to the scroll.
 */
internal class ScrollTouchListener : View.OnTouchListener {
    /**
     * onTouch never calls performClick, and this annotation silences lint about that.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        closeKeyBoard(v.context, v)
        return false
    }
}
