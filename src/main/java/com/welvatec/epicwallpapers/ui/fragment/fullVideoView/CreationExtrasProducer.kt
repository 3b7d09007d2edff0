/*
 * Supplies view-model creation extras. A non-null result from the optional producer is returned as
 * is; otherwise the owner activity's default extras are used.
 */
package com.welvatec.epicwallpapers.ui.fragment.fullVideoView

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val owner: ComponentActivity) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // Reached when no producer was given or when the producer returned null.
        extras = owner.defaultViewModelCreationExtras
        return extras
    }
}
