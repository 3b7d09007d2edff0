/*
 * Supplies a ViewModelProvider.Factory when invoked. It uses the default factory of whatever
 * ownerProducer returns, if that object has one, and otherwise the given fragment's default
 * factory.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2(
    val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer is called again on every invoke.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
