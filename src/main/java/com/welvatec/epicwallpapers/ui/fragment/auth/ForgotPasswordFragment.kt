/*
 * Sends a password-reset request for the email the user types, through LoginViewModel, and turns
 * the returned flow of loading, success and failure states into button text and Snackbar messages.
 * When the view is created, it may lock the dashboard's top-bar controls, applies stored colors
 * from shared preferences, wires validation to the send button, starts collecting the response
 * flow and replaces back handling. A success with response code 200 and the back button both open
 * DashboardActivity and finish the whole task. servicesRestarts runs on pause, on view destruction
 * and on destruction.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import android.content.Context
import android.content.Intent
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
import com.welvatec.epicwallpapers.data.viewModel.LoginViewModel
import com.welvatec.epicwallpapers.databinding.FragmentForgotPasswordBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.backGroundColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.textColor
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.themeColor
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment() {
    /**
     * Set in onCreateView; every helper called from onViewCreated reads it, so they must run after
     * inflation.
     */
    lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences : SharedPreferences
    private val loginViewModel: LoginViewModel by viewModels()
    var authToken = ""
    /**
     * Holds the fragment arguments, read once in onViewCreated.
     */
    var bundles : Bundle? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bundles = arguments
        // The dashboard controls stay active only when opened with the "sg" argument
        if(bundles == null || bundles!!.getString("sg").toString() != "sg"){
            (activity as DashboardActivity).bindingDashboard.addIv.isClickable  =  false
            (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable  =  false
            (activity as DashboardActivity).bindingDashboard.searchIv.isClickable  =  false
            (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility  =  View.INVISIBLE
        }

        getValFromSharedPref()
        addValidation()
        subscribeObservers()
        backPress()
    }

    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        // The "" default keeps these values non-null, so an unset key yields "" and the color
        // checks below skip it.
        authToken = sharedPreferences.getString("token", "").toString()
        // Writes into DashboardActivity's companion fields, so the colors are shared with the
        // activity rather than kept in this fragment.
        backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        textColor = appInfo_sharedPreferences.getString("text_color", "").toString()

        // A stored color must be in a format Color.parseColor accepts, such as "#RRGGBB". Only the
        // empty case is filtered out here.
        if(textColor != ""){
            // text1Tv is nullable in the binding, so the safe call skips it when that view is
            // absent.
            binding.text1Tv?.setTextColor(Color.parseColor(textColor))
            binding.sendBtn.setTextColor(Color.parseColor(textColor))
        }

        if(backGroundColor != ""){
            // SRC_ATOP tints the existing background drawable and keeps its transparent areas.
            binding.scrollView.background.setColorFilter(Color.parseColor(backGroundColor), PorterDuff.Mode.SRC_ATOP)
        }

        if(themeColor != ""){
        }
    }

    private fun addValidation() {
        binding.apply {
            // The request runs only when every input passes, so an empty email never reaches the
            // view model.
            form {
                input(emailEt, "Email") {
                    isNotEmpty()
                }
                submitWith(sendBtn) {
                    closeKeyBoard(requireContext(), sendBtn)
                    // No value comes back from this call. The outcome arrives through
                    // forgotPaswordResponseFlow, collected in subscribeObservers.
                    loginViewModel.forgotPasword(
                        binding.emailEt.text.toString()
                    )
                }
            }
        }
    }

    private fun subscribeObservers(){
        // Tied to the fragment's lifecycleScope, collection pauses below STARTED and resumes from
        // the flow when started again.
        lifecycleScope.launchWhenStarted {
            loginViewModel.forgotPaswordResponseFlow.collect{
                when(it){
                    is ResponsesResult.Loading ->{
                        // The label serves as the progress indicator, and both the success and
                        // failure branches set it back to "Send".
                        binding.sendBtn.text = "Wait...."
                    }
                    is ResponsesResult.Success ->{
                        binding.sendBtn.text = "Send"
                        println("Login all response : $it")
                        // Only a metadata code of 200 navigates away. Any other code inside a
                        // Success just restores the label.
                        if(it.value.metadata?.responseCode == 200){
                            println("Login all response : ${it.value.metadata?.responseCode}")
                            Snackbar.make(
                                binding.root,
                                "Reset password mail sends successfully.",
                                Snackbar.LENGTH_LONG
                            ).show()
                            val intent = Intent(
                                requireContext(), DashboardActivity::class.java
                            )
                            startActivity(intent)
                            // finishAffinity closes every activity in the task, so the new
                            // DashboardActivity is left on its own.
                            activity?.finishAffinity()
                            activity?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                        }
                    }
                    is ResponsesResult.Failure ->{
                        binding.sendBtn.text = "Send"
                        // The first matching branch wins. For example, a network error that also
                        // carries 500 shows the server message, and any unlisted code shows
                        // nothing.
                        when{
                            it.errorCode == 500 ->{
                                Snackbar.make(binding.root, "Inter server error", Snackbar.LENGTH_LONG).show()
                            }
                            it.errorCode == 422 ->{
                                Snackbar.make(
                                    binding.root,
                                    "Credentials are wrong.",
                                    Snackbar.LENGTH_LONG
                                ).show()
                            }
                            it.isNetworkError ->{
                                Snackbar.make(binding.root, "Network Issue", Snackbar.LENGTH_LONG).show()
                            }
                            it.errorCode == 404 ->{
                                Snackbar.make(binding.root, "Please Wait For 60 Seconds Before Request.", Snackbar.LENGTH_LONG).show()
                            }

                        }
                    }
                    else ->{
                    }
                }
            }
        }
    }

    private fun backPress() {

        // Bound to viewLifecycleOwner, the callback is removed with the view. The true argument
        // enables it, replacing the default back behavior while it is registered.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,

            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    val intent = Intent(requireContext(), DashboardActivity::class.java)
                    startActivity(intent)
                    activity?.finishAffinity()
                    activity?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)

                }

            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Together with onPause and onDestroyView, a normal exit runs servicesRestarts three
        // times: on pause, on view destruction and here.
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
