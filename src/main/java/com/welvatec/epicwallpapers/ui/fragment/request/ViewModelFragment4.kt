/*
 * Works as a producer lambda that returns the fragment it was built with.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.fragment.app.Fragment

class ViewModelFragment4(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
