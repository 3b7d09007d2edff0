/*
 * Returns the same wrapped fragment on every invocation, so it can stand as the owner producer.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import androidx.fragment.app.Fragment

internal class HomeFragmentViewModelOwner2(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = thisViewModels
}
