/*
 * Each call returns the activity's default ViewModelProvider.Factory, as a function object that
 * fits where a factory-producer lambda is expected.
 */
package com.welvatec.epicwallpapers.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
