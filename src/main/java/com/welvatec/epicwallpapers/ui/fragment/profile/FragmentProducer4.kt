/*
 * Wraps one fragment as a producer that returns it each call.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.fragment.app.Fragment

internal class FragmentProducer4(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
