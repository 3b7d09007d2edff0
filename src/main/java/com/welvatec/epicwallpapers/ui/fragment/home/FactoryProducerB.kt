/*
 * Supplies a ViewModelProvider.Factory on demand: each invoke calls ownerProducer afresh and
 * returns that owner's default factory, or the fragment's default factory when the owner is null
 * or has none.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FactoryProducerB(private val ownerProducer: () -> Any?, private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Determine whether to use the owner's default factory, or the Fragment's
        val owner = ownerProducer()
        val ownerFactory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
