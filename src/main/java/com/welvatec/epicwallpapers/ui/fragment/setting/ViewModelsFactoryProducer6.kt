/*
 * Yields a ViewModelProvider.Factory on demand. ownerProducer is called on each invoke. If its
 * result implements HasDefaultViewModelProviderFactory, that object's default factory is returned.
 * A null or any other owner falls back to the fragment's default factory.
 */
package com.welvatec.epicwallpapers.ui.fragment.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelsFactoryProducer6(
 private val ownerProducer: () -> Any?,
 private val thisViewModels: Fragment
) : () -> ViewModelProvider.Factory
{
    override fun invoke() : ViewModelProvider.Factory
    {
        return ownerProducer().let {
            it as? HasDefaultViewModelProviderFactory
        }?.let {
            it.defaultViewModelProviderFactory
        } ?: thisViewModels.defaultViewModelProviderFactory
    }
}
