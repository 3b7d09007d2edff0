/*
 * Returns the default ViewModel factory of the object that ownerProducer yields, or the given
 * fragment's default factory when that object has none.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FactoryGetter(private val ownerProducer: Function0<*>, private val viewModelsFragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelsFragment.defaultViewModelProviderFactory
    }
}
