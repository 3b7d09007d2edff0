/*
 * Calls the owner producer and returns that owner's ViewModelStore; the cast throws if the owner
 * is not a ViewModelStoreOwner.
 */
package com.welvatec.epicwallpapers.ui.fragment.request

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStore5(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
