/*
 * Looks up the ViewModelStore of the object that ownerProducer yields, which must be a
 * ViewModelStoreOwner.
 */
package com.welvatec.epicwallpapers.ui.fragment.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreGetter(private val ownerProducer: Function0<*>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
