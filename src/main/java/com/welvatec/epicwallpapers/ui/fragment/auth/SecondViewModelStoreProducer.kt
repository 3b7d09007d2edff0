/*
 * Supplies the ViewModelStore of whichever owner ownerProducer returns, calling ownerProducer anew
 * on each invoke.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
