/*
 * Supplies a view-model factory: the default factory of whatever ownerProducer returns, else the
 * given fragment's default factory.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

// Function0
internal class ReqViewModelFactoryProducer6(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Owners not implementing HasDefaultViewModelProviderFactory cast to null, selecting the
        // fallback.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
