/*
 * Returns the ViewModelStore of whatever owner ownerProducer yields at call time, so the owner is
 * looked up lazily and not at construction.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducerB(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
