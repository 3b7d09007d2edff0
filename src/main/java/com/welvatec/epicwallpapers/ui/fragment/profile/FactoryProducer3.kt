/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the default factory of the object
 * ownerProducer returns and falling back to the fragment's own default factory.
 */
package com.welvatec.epicwallpapers.ui.fragment.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class FactoryProducer3(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer runs on every invoke; a safe cast gives null when the owner lacks a
        // default factory.
        var _viewModelProviderFactory =
            (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (_viewModelProviderFactory == null) {
            _viewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return _viewModelProviderFactory
    }
}
