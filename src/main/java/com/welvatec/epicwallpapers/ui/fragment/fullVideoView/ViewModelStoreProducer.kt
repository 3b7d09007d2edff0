/*
 * Supplies a ViewModelStore, either from a fixed activity or, in the fragment variant, from
 * whatever owner the lambda returns at call time.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: ComponentActivity
) : Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        val store = owner.viewModelStore
        return store
    }
}

private class FragmentViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    /**
     * ownerProducer runs on every invoke, so the owner is looked up each time rather than fixed at
     * construction.
     */
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
