/*
 * Runs when the login form is submitted: hides the keyboard, builds a LoginModel from the typed
 * email and password plus the fragment's device token and Android ID, then passes it to the login
 * view model.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import com.afollestad.vvalidator.form.FormResult
import com.welvatec.epicwallpapers.data.model.LoginModel
import com.welvatec.epicwallpapers.databinding.FragmentLoginBinding
import com.welvatec.epicwallpapers.utils.closeKeyBoard

internal class LoginSubmitHandler(private val fragment: LoginFragment, private val binding: FragmentLoginBinding) : (FormResult) -> Unit {
    override fun invoke(it: FormResult) {
        closeKeyBoard(fragment.requireContext(), fragment.binding.loginBtn)
        val loginModel = LoginModel(
            binding.emailEt.text.toString(),
            binding.passwordEt.text.toString(), fragment.deviceToken, fragment.android_id
        )
        fragment.loginViewModel.userLogin(loginModel)

    }
}
