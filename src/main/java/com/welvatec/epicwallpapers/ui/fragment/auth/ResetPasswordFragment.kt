/*
 * Lets a signed-in user set a new password and then continue to a screen that depends on how they
 * arrived. onViewCreated hides the dashboard chrome and reads the token, email and colors from two
 * preference files. It then wires a validated form that sends both passwords through
 * SettingViewModel.resetPassword. Results come back on updatePasswordFlow, which toggles the
 * progress bar and swaps the reset view for the confirmation view. The confirm button then routes
 * on the bundle flags.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.vvalidator.form
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.viewModel.SettingViewModel
import com.welvatec.epicwallpapers.databinding.FragmentResetPasswordBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    lateinit var binding: FragmentResetPasswordBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences

    /**
     * Scoped to this fragment, so the flow collected below lives only as long as the fragment
     * does.
     */
    internal val settingViewModel by viewModels<SettingViewModel>()

    /**
     * Filled by getValFromSharedPref from the "token" key and stays "" when the key is absent.
     */
    var authToken = ""
    /**
     * Holds the "from_onBoard" argument; the value "fob" sends the confirm button to the purchase
     * screen.
     */
    var from_page = ""
    var from_adBlock = ""
    var email: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as DashboardActivity).apply {
            // Hides these dashboard views and makes the search, favourite and add icons
            // unclickable while this screen is up; this fragment never turns them back on.
            bindingDashboard.rootContainer.visibility = View.GONE
            bindingDashboard.bottomTv.visibility = View.GONE
            bindingDashboard.view1.visibility = View.GONE

            bindingDashboard.searchIv.isClickable = false
            bindingDashboard.favouriteIv.isClickable = false
            bindingDashboard.addIv.isClickable = false
        }

        binding.confirmBtn.setOnClickListener {
            // The first matching branch wins, so from_page "fob" is checked before the ad-block
            // flag; with neither set, the dashboard is restarted instead.
            when {
                from_page=="fob" -> {
                    replaceFragment(this@ResetPasswordFragment,"IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "")
                }
                from_adBlock=="from_adBlock" -> {
                    replaceFragment(this@ResetPasswordFragment,"IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "")

                }
                else -> {
                    startActivity(Intent(requireContext(), DashboardActivity::class.java))
                    // finishAffinity removes this activity and those below it with the same
                    // affinity, so Back cannot return to the reset screen.
                    activity?.finishAffinity()
                    activity?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                }
            }
        }

        // Preferences must be read before the form is wired, so authToken is already set when a
        // submit fires.
        getValFromSharedPref()
        clickBtn()
        subscribeObservers()

    }

    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)

        authToken = sharedPreferences.getString("token", "").toString()
        email = sharedPreferences.getString("email", "").toString()
        // Missing color keys pass "" to these DashboardActivity setters.
        DashboardActivity.setBackGroundColor(appInfo_sharedPreferences.getString("backGroundColor", "").toString())
        DashboardActivity.setThemeColor(appInfo_sharedPreferences.getString("themeColor", "").toString())
        DashboardActivity.setTextColor(appInfo_sharedPreferences.getString("text_color", "").toString())
        val bundle = arguments
        // Without arguments both flags keep "", which leads to the dashboard branch.
        if (bundle != null) {
            from_page = bundle.getString("from_onBoard","")!!
            from_adBlock = bundle.getString("from_adBlock","")!!
        }
    }

    private fun  clickBtn() {
        // submitWith runs its block only when every input passes its rules: "abc12345" (8 chars)
        // passes, while "abc1234" (7 chars) blocks the submit.
        form {
            input(binding.newPasswordEt, name = "New Password") {
                isNotEmpty()
                length().atLeast(8)
            }
            input(binding.confPasswordEt, name = "Confirm Password") {
                isNotEmpty()
                length().atLeast(8)
            }
            submitWith(binding.applyChangesBtn) {
                closeKeyBoard(requireContext(),binding.applyChangesBtn)
                // Each field is validated on its own, so matching the two values is checked here
                // by hand.
                if (binding.newPasswordEt.text.toString() == binding.confPasswordEt.text.toString()){
                    // The token gets the "Bearer " prefix, and both the new and confirm values are
                    // sent.
                    settingViewModel.resetPassword("Bearer ${authToken}",binding.newPasswordEt.text.toString(),binding.confPasswordEt.text.toString())
                }else{
                    Snackbar.make(binding.root, "Please enter same password and confirm password", Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun  subscribeObservers(){
        // Collection pauses while the fragment is below STARTED and resumes afterwards.
        lifecycleScope.launchWhenStarted {
            settingViewModel.updatePasswordFlow.collect {
                when(it){
                    is ResponsesResult.Loading -> {
                        binding.prog.visibility = View.VISIBLE
                        binding.applyChangesBtn.visibility = View.GONE
                    }
                    is ResponsesResult.Success -> {
                        println("Side_banner response : $it")
                        // Only a metadata response code of 200 swaps the reset view for the
                        // confirmation view; any other code leaves the screen as Loading set it.
                        if (it.value.metadata?.responseCode == 200){
                            binding.prog.visibility = View.GONE
                            binding.resetPassView.visibility = View.GONE
                            binding.confirmPassView.visibility = View.VISIBLE
                        }
                    }
                    is ResponsesResult.Failure -> {
                        binding.prog.visibility = View.GONE
                        binding.applyChangesBtn.visibility = View.VISIBLE
                        // Branches are tried in order, so a 500 is silent even if it is also a
                        // network error; codes other than 500 and 208 that are not network errors
                        // only restore the button.
                        when {
                            // A server error shows no message
                            it.errorCode == 500 -> {
                            }
                            it.isNetworkError -> {
                                Snackbar.make(binding.root, "Network Issue", Snackbar.LENGTH_LONG).show()
                            }
                            it.errorCode == 208 -> {
                                Snackbar.make(binding.root, "Old Password Does Not Match", Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * servicesRestarts runs in onPause, onDestroyView and onDestroy, so leaving the screen usually
     * calls it more than once.
     */
    override fun onDestroy() {
        super.onDestroy()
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
