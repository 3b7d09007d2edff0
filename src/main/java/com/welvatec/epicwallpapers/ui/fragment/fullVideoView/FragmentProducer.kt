/*
 * Wraps an existing Fragment in a function object whose every call returns that same instance.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
