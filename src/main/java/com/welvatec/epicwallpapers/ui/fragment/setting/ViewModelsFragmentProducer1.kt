/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer1(
 private val thisViewModels: Fragment
) : () -> Fragment
{
    override fun invoke() : Fragment
    {
        return thisViewModels
    }
}
