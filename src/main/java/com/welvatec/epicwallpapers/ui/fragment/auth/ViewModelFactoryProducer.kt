/*
 * Resolves the factory at call time by invoking ownerProducer; owners without a default factory
 * are served the fragment's default factory instead.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val `fragment`: Fragment
) : () -> ViewModelProvider.Factory {
    // Prefers the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        if (owner is HasDefaultViewModelProviderFactory)
            // A null default factory on the owner also falls through to the fragment's factory
            // below.
            owner.defaultViewModelProviderFactory?.let {
                return it
            }
        return fragment.defaultViewModelProviderFactory

    }
}
