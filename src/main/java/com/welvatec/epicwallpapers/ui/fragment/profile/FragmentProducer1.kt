/*
 * Turns a fragment into a producer returning that same fragment each call.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.fragment.app.Fragment

internal class FragmentProducer1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
