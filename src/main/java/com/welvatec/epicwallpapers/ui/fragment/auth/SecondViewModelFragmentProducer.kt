/*
 * Supplier returning the fragment given at construction on every call.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import androidx.fragment.app.Fragment

class SecondViewModelFragmentProducer(private val `fragment`: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
