/*
 * Builds a ViewModelProvider.Factory lazily: the owner from ownerProducer supplies its default
 * factory when it has one, otherwise the fragment's default factory is used.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class FactoryProducer6(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        var _viewModelProviderFactory =
            (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        // Null here means the owner is not a HasDefaultViewModelProviderFactory, so the fragment's
        // factory is used.
        if (_viewModelProviderFactory == null) {
            _viewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return _viewModelProviderFactory
    }
}
