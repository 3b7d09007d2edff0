/*
 * Validation rules for the password field: non-empty and at least eight characters.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.afollestad.vvalidator.field.input.InputField

internal object PasswordInputValidation : (InputField) -> Unit {
    override fun invoke(it: InputField) {
        it.isNotEmpty()
        it.length().atLeast(8)
    }
}
