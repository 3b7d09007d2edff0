/*
 * Invokes ownerProducer on every call and returns that owner's ViewModelStore. The cast fails with
 * an exception unless the owner is a ViewModelStoreOwner.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class HomeFragmentViewModelStore2(private val ownerProducer: () -> Any?) : Function0<ViewModelStore>  {
    override operator fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore

}
