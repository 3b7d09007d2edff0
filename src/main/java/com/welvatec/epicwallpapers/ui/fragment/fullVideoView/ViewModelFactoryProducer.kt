/*
 * Supplies view-model factories. The activity variant always returns the activity's default
 * factory. The fragment variant asks the produced owner for its default factory and falls back to
 * the fragment's own factory.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val owner: ComponentActivity) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = owner.defaultViewModelProviderFactory
        return factory
    }
}

class FragmentViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // as? gives null when the owner does not implement HasDefaultViewModelProviderFactory, and
        // that null selects the fragment's factory.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
