/*
 * Validation rule for the email field: it only requires non-empty input.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.afollestad.vvalidator.field.input.InputField

internal object EmailInputValidation : (InputField) -> Unit {
    override fun invoke(it: InputField) {
        it.isNotEmpty()
    }
}
