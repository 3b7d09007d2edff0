package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val owner: ComponentActivity
) : Function0<ViewModelStore?> {
    /**
     * View models created through this are scoped to the owner activity's store.
     */
    override fun invoke(): ViewModelStore {
        val store = owner.viewModelStore
        return store
    }
}
