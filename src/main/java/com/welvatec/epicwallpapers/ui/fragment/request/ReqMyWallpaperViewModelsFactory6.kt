/*
 * When invoked, this calls the owner producer and returns that owner's default
 * ViewModelProvider.Factory if the owner implements HasDefaultViewModelProviderFactory. Otherwise
 * it returns the fragment's default factory.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class ReqMyWallpaperViewModelsFactory6(
    private val ownerProducer: Function0<Any>,
    private val thisViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer is called on every invoke; its result is not stored.
        val ownerProducer = ownerProducer.invoke()
        val factory =
            if (ownerProducer is HasDefaultViewModelProviderFactory) ownerProducer else null
        // The safe call gives null for an owner without a default factory, and the elvis operator
        // then falls back to the fragment's default factory.
        return factory?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
