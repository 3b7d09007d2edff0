/*
 * Returns the fixed fragment it was built with, for use as a ViewModel owner producer.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import androidx.fragment.app.Fragment

class FragmentGetter(private val viewModelsFragment: Fragment) :
    Function0<Fragment> {
    override fun invoke() = viewModelsFragment
}
