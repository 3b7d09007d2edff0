package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts an owner producer into a store producer for lazy ViewModel lookup.
 */
private class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * Calls ownerProducer on each invoke, so the store belongs to the current owner.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
