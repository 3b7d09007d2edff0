/*
 * Shows a change-password form inside DashboardActivity, or a login prompt when no token is
 * stored. onViewCreated first reads the token and colours from two SharedPreferences files, then
 * styles the views and picks which one to show. It then reconfigures the activity's shared top
 * bar, ties field validation to the apply button and starts collecting
 * SettingViewModel.updatePasswordFlow. A valid submission sends the three fields and a Bearer
 * header to updatePassword, and the results come back through that flow to drive the progress bar,
 * snackbars and navigation. The system back press and the top-bar back icon both go through
 * goBack.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.vvalidator.form
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.UpdatePasswordModel
import com.welvatec.epicwallpapers.data.viewModel.SettingViewModel
import com.welvatec.epicwallpapers.databinding.FragmentUpdatePasswordBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.goBack
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Fragment::class argument means the Hilt-generated Hilt_UpdatePasswordFragment is named
 * explicitly as the superclass.
 */
@AndroidEntryPoint(Fragment::class)
class UpdatePasswordFragment : Hilt_UpdatePasswordFragment() {
    /**
     * Assigned in onCreateView, so every later callback that touches views depends on onCreateView
     * having run.
     */
    internal lateinit var binding: FragmentUpdatePasswordBinding
    internal val settingViewModel: SettingViewModel by viewModels()
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * Stays empty when no token is stored; that empty value is what selects the login prompt over
     * the form.
     */
    var authToken: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * getValFromSharedPref must run before the other steps because it fills authToken and decides
     * which layout is visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getValFromSharedPref()
        setTopBar()
        clickBtn()
        subscribeObservers()
        backPress()
    }

    private fun backPress() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
        // takes every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack(this@UpdatePasswordFragment)
                }
            })
    }

    private fun clickBtn() {
        // submitWith runs its block only when all three inputs pass: non-empty and at least 8
        // characters, so "abc12345" passes and "abc1234" blocks submission.
        form {
            input(binding.passwordEt, "Password") {
                isNotEmpty()
                length().atLeast(8)
            }
            input(binding.newPasswordEt, "New Password") {
                isNotEmpty()
                length().atLeast(8)
            }
            input(binding.confPasswordEt, "Confirm Password") {
                isNotEmpty()
                length().atLeast(8)
            }
            submitWith(binding.applyChangesBtn) {
                closeKeyBoard(requireContext(), binding.applyChangesBtn)
                val model = UpdatePasswordModel(
                    binding.passwordEt.text.toString(),
                    binding.newPasswordEt.text.toString(),
                    binding.confPasswordEt.text.toString()
                )
                // Validation checks each field alone, so the match is checked here: "newpass12"
                // against "newpass13" shows the snackbar and sends no request.
                if (binding.newPasswordEt.text.toString() == binding.confPasswordEt.text.toString()) {
                    // The header is the stored token prefixed with "Bearer ", e.g. "Bearer abc";
                    // the form is only visible when authToken is non-empty.
                    settingViewModel.updatePassword("Bearer $authToken", model)
                } else {
                    Snackbar.make(
                        binding.root,
                        "Please enter same password and confirm password",
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        // The string template turns getString's nullable result into a non-null String.
        authToken = "${sharedPreferences.getString("token", "")}"
        // These are fields on DashboardActivity's companion, so values written here are shared
        // with every other screen that reads them.
        DashboardActivity.backGroundColor = "${appInfo_sharedPreferences.getString("backGroundColor", "")}"
        DashboardActivity.themeColor = "${appInfo_sharedPreferences.getString("themeColor", "")}"
        DashboardActivity.textColor = "${appInfo_sharedPreferences.getString("text_color", "")}"
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unparseable stored value.
        if (DashboardActivity.textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.passwordTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.newPassTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.confPassTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.applyChangesBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }
        if (DashboardActivity.backGroundColor != ""){
            // SRC_ATOP tints the existing background drawable while keeping its shape and
            // transparency.
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.loginView.login.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        if (DashboardActivity.themeColor != ""){

        }
        // A non-empty token shows the password form; an empty one shows the login view and wires
        // its button instead.
        if (authToken != "") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
        }else {
            binding.loginView.root.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            binding.loginView.loginBtn.setOnClickListener{
                // Asks replaceFragment to swap in the screen keyed "LOGIN_FRAGMENT" inside the
                // activity's container_view.
                replaceFragment(this@UpdatePasswordFragment, "LOGIN_FRAGMENT", com.welvatec.epicwallpapers.R.id.container_view, "")
            }
        }
    }

    /**
     * Every line casts the host to DashboardActivity, so hosting this fragment in any other
     * activity throws ClassCastException. It disables the add, favourite and search icons and
     * hides all top-bar items but the back icon.
     */
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.logout.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            goBack(this@UpdatePasswordFragment)
        }
    }

    private fun subscribeObservers() {
        // The scope belongs to the fragment, not its view; launchWhenStarted pauses collection
        // below STARTED and resumes it when the fragment starts again.
        lifecycleScope.launchWhenStarted {
            settingViewModel.updatePasswordFlow.collect {
                when (it) {
                    is ResponsesResult.Loading -> {
                        binding.prog.visibility = View.VISIBLE
                    }
                    is ResponsesResult.Success -> {
                        println("Side_banner response : $it")
                        val response = it.value
                        // Only a metadata responseCode of 200 gives feedback and leaves the
                        // screen; a null metadata makes the comparison false, so nothing happens.
                        if (response.metadata?.responseCode == 200) {
                            Snackbar.make(binding.root, "Update Successfully", Snackbar.LENGTH_LONG)
                                .show()
                            goBack(this@UpdatePasswordFragment)
                        }
                    }
                    is ResponsesResult.Failure -> {
                        binding.prog.visibility = View.GONE
                        // Code 500 does nothing here; of the other failures, only network errors
                        // and code 208 show a message, and the rest stay silent.
                        if (it.errorCode == 500) {

                        } else when {
                            it.isNetworkError -> {
                                Snackbar.make(
                                    binding.root,
                                    "Network Issue",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                            it.errorCode == 208 -> {
                                Snackbar.make(
                                    binding.root,
                                    "Old Password Does Not Match",
                                    Snackbar.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // servicesRestarts runs in onPause, onDestroyView and onDestroy, so leaving the screen can
        // call it up to three times.
        servicesRestarts(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        servicesRestarts(requireContext())
    }

    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }
}
