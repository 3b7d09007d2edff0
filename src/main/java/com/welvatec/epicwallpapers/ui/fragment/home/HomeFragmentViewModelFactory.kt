/*
 * Produces a ViewModelProvider.Factory on demand: the owner's default factory when the owner
 * supplies one, otherwise the given fragment's own default factory. Each call re-runs
 * ownerProducer.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class HomeFragmentViewModelFactory(private val ownerProducer: () -> Any?, private val thisViewModels: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory

}
