package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The owner's default factory is read each time this is invoked.
 */
class ViewModelFactoryProducer(private val owner: ComponentActivity) : Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        val factory = owner.defaultViewModelProviderFactory
        return factory
    }
}
