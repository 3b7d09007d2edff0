/*
 * Configures the login validation form: the email and password inputs get their rule objects, and
 * the login button is the submit trigger.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.afollestad.vvalidator.form.Form
import com.welvatec.epicwallpapers.databinding.FragmentLoginBinding

internal class LoginFormSetup(private val binding: FragmentLoginBinding, private val fragment: LoginFragment) : (Form) -> Unit {
    override fun invoke(it: Form) {
        it.input(binding.emailEt, "Email", builder = EmailInputValidation)
        it.input(binding.passwordEt, "Password", builder = PasswordInputValidation)
        // The handler is invoked only when every field passes validation, so it can read the
        // inputs without rechecking them.
        it.submitWith(binding.loginBtn, LoginSubmitHandler(fragment, binding))
    }
}
