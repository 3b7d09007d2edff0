/*
 * Shows a sign-up form, checks it, and sends a SignUpModel through SignUpViewModel, then updates
 * the screen from that model's response flow. onViewCreated works out where the screen was opened
 * from using its arguments and stores that in from_page. It then starts fetching a Firebase Cloud
 * Messaging device token in the background, applies colours saved in shared preferences, and wires
 * up validation, the response observer and back handling, in that order. The login link and the
 * back handler both read from_page. They either restart DashboardActivity with a matching extra or
 * swap in the login screen. A sign-up with response code 200 also leads to the login screen; the
 * user is not signed in here.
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
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.google.firebase.messaging.FirebaseMessaging
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.SignUpModel
import com.welvatec.epicwallpapers.data.viewModel.SignUpViewModel
import com.welvatec.epicwallpapers.databinding.FragmentSignUpBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, so the SignUpViewModel that viewModels supplies can receive its
 * dependencies.
 */
@AndroidEntryPoint(Fragment::class)
class SignUpFragment : Hilt_SignUpFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSignUpBinding
    /**
     * Holds the fragment arguments captured in onViewCreated; it is null when the fragment was
     * added without arguments, and the login link checks it again later.
     */
    var bundles: Bundle? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * Scoped to this fragment and created lazily on first use, which is the collect in
     * subscribeObservers.
     */
    private val signUpViewModel by viewModels<SignUpViewModel>()
    var authToken: String = ""
    /**
     * Starts empty and is set only when the token task succeeds, so a submit that happens before
     * then sends an empty token.
     */
    var deviceToken = ""
    /**
     * Holds "fob", "from_adBlock" or "" and is written only in onViewCreated.
     */
    var from_page: String = ""
    var from_adBlock: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bundles = arguments

        // The order of the checks matters: "sg" wins over the other keys. A missing key makes
        // getString return null, whose toString is "null", so the comparison fails without
        // throwing. For example, arguments {from_onBoard = "fob"} set from_page to "fob". No
        // arguments at all fall to the last branch, which requires a DashboardActivity host and
        // stops its top-bar icons from responding to taps.
        if (bundles != null && bundles?.getString("sg").toString() == "sg") {
            // Opened from the login screen: the dashboard stays as it is
        } else if (bundles?.getString("from_onBoard").toString() == "fob") {
            from_page = "fob"
        } else if (bundles?.getString("from_adBlock").toString() == "from_adBlock") {
            from_page = "from_adBlock"
        } else {
            (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
            (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
            (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
            (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility =
                View.INVISIBLE
        }
        // The token arrives asynchronously after this method returns, and a failed task leaves
        // deviceToken empty.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }
            deviceToken = it.result
        }.addOnFailureListener {

        }

        // Runs after binding exists, because it recolours the views.
        getValFromSharedPref()

        addValidation()
        subscribeObservers()
        // Registered last, after the observers, so back presses are handled for as long as this
        // view lives.
        backPress()
    }

    /**
     * Loads the auth token and the saved colours, and writes the colours into DashboardActivity's
     * shared static fields before tinting this screen.
     */
    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences(
                "epic_wallpaper_pref_app_info",
                Context.MODE_PRIVATE
            )
        // The default "" keeps authToken non-null when no token has been stored.
        authToken = sharedPreferences.getString("token", "").toString()

        // These are static fields on DashboardActivity, so other screens that read them see the
        // values loaded here.
        DashboardActivity.backGroundColor =
            appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor =
            appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor =
            appInfo_sharedPreferences.getString("text_color", "").toString()


        // An empty string means no colour was saved; Color.parseColor accepts "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException for other text.
        if (DashboardActivity.textColor != "") {
            binding.welcomeTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.continueTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.signUpBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.loginTv.setTextColor(Color.parseColor(DashboardActivity.textColor))

        }

        if (DashboardActivity.backGroundColor != "") {
            // SRC_ATOP paints the colour only where the background drawable is already drawn, so
            // its shape and transparency are kept.
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        if (DashboardActivity.themeColor != "") {

        }
    }

    private fun addValidation() {
        // Each input registers its rules, and the submitWith block runs only when every rule
        // passes.
        form {
            input(binding.fnameEt, "First Name", false) {
                isNotEmpty()
            }
            input(binding.lnameEt, "Last Name", false) {
                isNotEmpty()
            }
            input(binding.emailEt, "Email", false) {
                isNotEmpty()

            }
            input(binding.passwordEt, "Password", false) {
                isNotEmpty()
                // With atLeast(8), "abcd1234" passes and "abcd123" fails.
                length().atLeast(8)
            }
            input(binding.confPassEt, "Confirm Password", false) {
                isNotEmpty()
                length().atLeast(8)
            }
            submitWith(binding.signUpBtn) { result ->
                closeKeyBoard(requireContext(), binding.signUpBtn)
                // Matching passwords is checked here rather than as a form rule. For example,
                // "password1" against "password2" passes validation but only shows the Snackbar,
                // and no request is sent.
                if (binding.passwordEt.text.toString() == binding.confPassEt.text.toString()) {
                    // Argument order is first name, last name, email, password, confirmation,
                    // device token.
                    val signUpRequest = SignUpModel(
                        binding.fnameEt.text.toString(),
                        binding.lnameEt.text.toString(),
                        binding.emailEt.text.toString(),
                        binding.passwordEt.text.toString(),
                        binding.confPassEt.text.toString(),
                        deviceToken.toString()
                    )

                    // The result arrives through signUpResponseFlow, which subscribeObservers
                    // collects.
                    signUpViewModel.userRegister(signUpRequest)
                } else {
                    Snackbar.make(
                        binding.root,
                        "Please enter same password and confirm password",
                        LENGTH_LONG
                    ).show()
                }
            }
        }
        binding.loginTv.setOnClickListener {
            // With arguments present, "sg" returns to LoginFragment in containers_view; otherwise
            // from_page picks the route.
            if (bundles != null) {
                // The new LoginFragment gets "lg" = "lg" and replaces the current screen without
                // being added to the back stack, so Back does not return here.
                if (bundles?.getString("sg").toString() == "sg") {
                    val loginFragment: Fragment = LoginFragment()
                    val loginBundle = Bundle()
                    loginBundle.putString("lg", "lg")
                    loginFragment.arguments = loginBundle
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            android.R.anim.slide_in_left, android.R.anim.slide_out_right
                        )
                        .replace(
                            R.id.containers_view, loginFragment
                        )
                        .commit()
                } else {
                    // Starts a fresh DashboardActivity with the same "fob" extra, then finishes
                    // the current activity.
                    if (from_page == "fob") {
                        val intent = Intent(requireContext(), DashboardActivity::class.java)
                        intent.putExtra("from_onBoard", "fob")
                        startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.sliding_in_left, R.anim.sliding_out_right
                        )
                        activity?.finish()
                    } else if (from_page == "from_adBlock") {
                        val intent = Intent(requireContext(), DashboardActivity::class.java)
                        intent.putExtra("from_adBlock", "from_adBlock")
                        startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.sliding_in_left, R.anim.sliding_out_right
                        )
                        activity?.finish()
                    } else {
                        // Hands navigation to replaceFragment with tag "LOGIN_FRAGMENT" and
                        // container R.id.container_view.
                        replaceFragment(
                            this@SignUpFragment,
                            "LOGIN_FRAGMENT",
                            R.id.container_view,
                            ""
                        )
                    }
                }
            } else {
                // With no arguments, from_page is still "", so this path ends in the
                // replaceFragment call below.
                if (from_page == "fob") {
                    val intent = Intent(requireContext(), DashboardActivity::class.java)
                    intent.putExtra("from_onBoard", "fob")
                    startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.sliding_in_left, R.anim.sliding_out_right
                    )
                    activity?.finish()
                } else if (from_page == "from_adBlock") {
                    val intent = Intent(requireContext(), DashboardActivity::class.java)
                    intent.putExtra("from_adBlock", "from_adBlock")
                    startActivity(intent)
                    activity?.overridePendingTransition(
                        R.anim.sliding_in_left, R.anim.sliding_out_right
                    )
                    activity?.finish()
                } else {
                    replaceFragment(
                        this@SignUpFragment,
                        "LOGIN_FRAGMENT",
                        R.id.container_view,
                        ""
                    )
                }
            }
        }
    }

    private fun subscribeObservers() {
        // Collection is suspended while the fragment is below STARTED and ends when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            signUpViewModel.signUpResponseFlow.collect { result ->
                when (result) {
                    is ResponsesResult.Failure -> {
                        // When Failure
                        binding.signUpBtn.visibility = View.VISIBLE
                        binding.prog.visibility = View.GONE
                        // Codes are checked in this order: 500, then 422, then the network flag,
                        // then 404. Any other code restores the button without a message.
                        if (result.errorCode == 500) {
                            Snackbar.make(binding.root, "Inter server error", LENGTH_LONG)
                                .show()
                        } else if (result.errorCode == 422) {
                            Snackbar.make(
                                binding.root, "The email has already been taken.",
                                LENGTH_LONG
                            ).show()
                        } else {
                            if (result.isNetworkError) {
                                Snackbar.make(binding.root, "Network Issue", LENGTH_LONG).show()
                            } else when (result.errorCode) {
                                404 -> {
                                    Snackbar.make(
                                        binding.root,
                                        "Credentials does not match",
                                        LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                    is ResponsesResult.Loading -> {
                        // when Loading
                        binding.signUpBtn.visibility = View.GONE
                        // Hiding the button while loading blocks a second submit until a Failure
                        // or Success arrives.
                        binding.prog.visibility = View.VISIBLE
                    }
                    is ResponsesResult.Success -> {
                        // when Success
                        binding.signUpBtn.visibility = View.VISIBLE
                        binding.prog.visibility = View.GONE
                        System.out.println("signUp all response : " + result)
                        val signUpdata = result.value
                        val signUpResponse = result.value.metadata
                        // A null metadata gives null, which is not 200, so the screen only
                        // restores the button.
                        if (signUpResponse?.responseCode == 200) {
                            System.out.println("signUp all response : " + result.value.metadata?.responseCode)
                            val userDetails = signUpdata.payload?.user
                            // Uses the same "sg" test as the login link, so a successful sign-up
                            // lands on the same login screen that link would open.
                            if (bundles != null && bundles?.getString("sg").toString() == "sg") {
                                val loginFragment: Fragment = LoginFragment()
                                val loginBundle = Bundle()
                                loginBundle.putString("lg", "lg")
                                loginFragment.arguments = loginBundle
                                requireActivity().supportFragmentManager.beginTransaction()
                                    .setCustomAnimations(
                                        android.R.anim.slide_in_left,
                                        android.R.anim.slide_out_right
                                    )
                                    .replace(
                                        R.id.containers_view, loginFragment
                                    )
                                    .commit()
                            } else {
                                replaceFragment(
                                    this@SignUpFragment,
                                    "LOGIN_FRAGMENT",
                                    R.id.container_view,
                                    ""
                                )
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
     * enabled = true means it always takes over Back while active.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (from_page == "fob") {
                        val intent = Intent(requireContext(), DashboardActivity::class.java)
                        intent.putExtra("from_onBoard", "fob")
                        startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.sliding_in_left, R.anim.sliding_out_right
                        )
                        activity?.finish()
                    } else if (from_page == "from_adBlock") {
                        val intent = Intent(requireContext(), DashboardActivity::class.java)
                        intent.putExtra("from_adBlock", "from_adBlock")
                        startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.sliding_in_left, R.anim.sliding_out_right
                        )
                        activity?.finish()
                    } else {
                        // Without a known origin, Back starts a new DashboardActivity, and
                        // finishAffinity closes this activity and those below it with the same
                        // affinity.
                        val intent = Intent(requireContext(), DashboardActivity::class.java)
                        startActivity(intent)
                        activity?.finishAffinity()
                        activity?.overridePendingTransition(
                            android.R.anim.slide_in_left, android.R.anim.slide_out_right
                        )
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // servicesRestarts is called from onPause, onDestroyView and onDestroy, so leaving the
        // screen calls it up to three times in a row.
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
