/*
 * Shows a screen where a signed-in user enters a promo code and submits it through
 * ApplyPomoCodeViewModel, or shows a login panel when no token is stored. onViewCreated hides the
 * dashboard controls, reads the token, the last redeemed code and the theme colours from
 * preferences, then wires the back handling, the keyboard action and the button. Both submit paths
 * reach applyPromoCode, and a collector on applyPromoCodeFlow reacts to each result. On response
 * code 200 it saves the code and replaces the container with HomeFragment. onPause, onDestroyView
 * and onDestroy each call servicesRestarts.
 */
package com.welvatec.epicwallpapers.ui.fragment.redeemCode

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.viewModel.ApplyPomoCodeViewModel
import com.welvatec.epicwallpapers.databinding.FragmentRedeemCodeBinding
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment
import com.welvatec.epicwallpapers.utils.closeKeyBoard
import com.welvatec.epicwallpapers.utils.goBack
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_RedeemCodeFragment as the base class, which lets the viewModels() delegate
 * below get an injected view model.
 */
@AndroidEntryPoint(Fragment::class)
class RedeemCodeFragment : Hilt_RedeemCodeFragment() {
     lateinit var binding: FragmentRedeemCodeBinding
     private val applyPomoCodeViewModel :ApplyPomoCodeViewModel by viewModels()
    /**
     * Empty means signed out: it hides the code form and blocks every submit path.
     */
    private var authToken: String = ""
    /**
     * Last successfully redeemed code, read once at setup; entering the same text again shows
     * "Already used" and makes no request.
     */
    private var promoCode: String = ""
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfo_sharedPreferences: SharedPreferences
    @SuppressLint("ResourceAsColor")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentRedeemCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingInflatedId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be DashboardActivity, since the casts below throw ClassCastException
        // otherwise.
        super.onViewCreated(view, savedInstanceState)

        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.view1.visibility = View.GONE
        // Must run before subscribeObservers, because the success branch writes through the
        // lateinit sharedPreferences set here.
        getValFromSharedPref()
        setTopBar()
        backPress()

        addValidation()
        subscribeObservers()
        binding.headingTv.setOnClickListener {
            closeKeyBoard(requireContext(), binding.headingTv)
        }

        binding.lottiAnimation.setOnClickListener {
            closeKeyBoard(requireContext(), binding.lottiAnimation)
        }
        binding.cardLayout.setOnClickListener {
            closeKeyBoard(requireContext(), binding.cardview)
        }
        binding.btn.setOnClickListener {
            closeKeyBoard(requireContext(), binding.btn)
            // Checks run in order: empty text, then a match with the saved code, then a request
            // only when a token exists. Example: with saved "ABC" and token "t1", typing "ABC"
            // shows "Already used", while "XYZ" sends "Bearer t1" with "XYZ".
            if (binding.codeEt.text.toString().isEmpty()) {
                Snackbar.make(binding.root, "Please enter a code", Snackbar.LENGTH_LONG).show()
            } else {
                if (promoCode == binding.codeEt.text.toString()) {
                    Snackbar.make(binding.root, "Already used", Snackbar.LENGTH_LONG).show()

                } else if (authToken !="") {
                    applyPomoCodeViewModel.applyPromoCode("Bearer $authToken", binding.codeEt.text.toString())
                }
            }
        }
    }
    private fun addValidation() {

        // Lets the keyboard's search action submit the same way as the button, through the same
        // saved-code and token checks.
        binding.codeEt.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyBoard(requireContext(), binding.btn)
                if (promoCode == binding.codeEt.text.toString()) {
                    Snackbar.make(binding.root, "Already used", Snackbar.LENGTH_LONG).show()

                } else if (authToken !="") {
                    applyPomoCodeViewModel.applyPromoCode("Bearer $authToken", binding.codeEt.text.toString())
                }
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                true
            } else false
        }
    }

    private fun subscribeObservers(){

        // launchWhenStarted pauses collection while the view is below STARTED, and
        // viewLifecycleOwner stops it once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            applyPomoCodeViewModel.applyPromoCodeFlow.collect{ state ->

                if (state is ResponsesResult.Loading) {
                    // Hiding the button while loading blocks a second submit until a Success or
                    // Failure arrives.
                    binding.prog.visibility = View.VISIBLE
                    binding.btn.visibility = View.GONE

                }
                else if (state is ResponsesResult.Success) {
                    System.out.println("Side_banner response : " + state)
                    // A null metadata or a code other than 200 only restores the button and shows
                    // no message.
                    val metadata = state.value.metadata
                    binding.prog.visibility = View.GONE
                    binding.btn.visibility = View.VISIBLE
                    if (metadata != null) {
                        if (metadata.responseCode == 200) {

                            // Saving the code here makes the same entry hit the "Already used"
                            // check the next time this screen reads preferences.
                            val editor = sharedPreferences.edit()
                            editor.putString("promo_code", binding.codeEt.text.toString())
                            editor.apply()
                            Snackbar.make(
                                binding.root,
                                metadata.message.toString(),
                                Snackbar.LENGTH_LONG
                            ).show()
                            val homeFragment = HomeFragment()
                            val args = Bundle()
                            // Reuses the same editor to store a showDialog flag next to the code,
                            // and HomeFragment gets "purchasedType" = "redeem" and the server
                            // message as "gem".
                            editor.putBoolean("showDialog",true)
                            editor.apply()
                            args.putString("purchasedType", "redeem")
                            args.putString("gem", metadata.message.toString())
                            homeFragment.arguments = args
                            // The replace has no back-stack entry, so pressing Back on
                            // HomeFragment does not return to this screen.
                            requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    android.R.anim.slide_in_left,
                                    android.R.anim.slide_out_right
                                )
                                .replace(R.id.container_view, homeFragment).commit()

                        }
                    }
                }
                else if (state is ResponsesResult.Failure) {

                    binding.prog.visibility = View.GONE
                    binding.btn.visibility = View.VISIBLE
                    // A 500 error or a network error only restores the button, 208 means an
                    // invalid code, and every other failure is just logged.
                    if (state.errorCode == 500) {

                    } else if (state.errorCode == 208) {
                        Snackbar.make(binding.root,"Invalid Promo Code",Snackbar.LENGTH_LONG).show()

                    } else if (state.isNetworkError) {

                    } else {

                        Log.d("erroor", state.errorCode.toString())
                        Log.d("erroorBody", state.errorBody.toString())

                    }
                }

            }
        }

    }
    private fun getValFromSharedPref() {
        sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref",
            Context.MODE_PRIVATE
        )
        appInfo_sharedPreferences = requireActivity().getSharedPreferences(
            "epic_wallpaper_pref_app_info",
            Context.MODE_PRIVATE
        )
        // toString() turns the nullable result into a non-null String, so later checks compare
        // against "".
        authToken = sharedPreferences.getString("token","").toString()
        promoCode = sharedPreferences.getString("promo_code", "").toString()
        // Writes into DashboardActivity's class-level fields, so the colours read here replace
        // whatever values were held there before.
        DashboardActivity.backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor = appInfo_sharedPreferences.getString("text_color", "").toString()

      // An empty string means no stored colour. Color.parseColor accepts forms such as "#RRGGBB"
      // and throws IllegalArgumentException on anything it can't parse.
      if(DashboardActivity.textColor != ""){
          binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
          binding.headingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
          binding.btn.setTextColor(Color.parseColor(DashboardActivity.textColor))
      }
        if(DashboardActivity.backGroundColor != ""){
            // SRC_ATOP tints the existing background drawable only where it is already drawn, so
            // its shape stays the same.
            binding.scrollView.background.setColorFilter(Color.parseColor(DashboardActivity.backGroundColor), PorterDuff.Mode.SRC_ATOP)
            binding.loginView.login.background.setColorFilter(Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP)
        }
        if(DashboardActivity.themeColor != ""){
            binding.cardview.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
        }
        // The token decides whether the form or the login panel is visible.
        if (authToken!="") {
            binding.loginView.root.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE

        } else {
            binding.loginView.root.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            binding.loginView.loginBtn.setOnClickListener {
                // The login button only gets a listener when signed out, and it swaps in the
                // fragment tagged "LOGIN_FRAGMENT".
                replaceFragment(
                    this,
                    "LOGIN_FRAGMENT",
                    R.id.container_view,
                    ""
                )
            }
        }
    }
    private fun hideBottombar() {
        (activity as DashboardActivity).slideDown((activity as DashboardActivity).bindingDashboard.containerView)
    }
    /**
     * Hides every top-bar item and then shows backIv again, so in the end the back icon is the
     * only visible item.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setTopBar() {
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.GONE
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
            // The top-bar back icon and the system back press both go through goBack.
            goBack(this)

        }
    }
    private fun backPress() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Because it is
        // enabled, it takes over every back press while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack(this@RedeemCodeFragment)
                }
            })
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDestroy() {
        super.onDestroy()
        // servicesRestarts also runs in onPause and onDestroyView, so one normal exit calls it
        // three times.
        servicesRestarts(requireContext())
    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is torn down but while the fragment is still attached, so
        // requireContext() still returns a context.
        servicesRestarts(requireContext())
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPause() {
        super.onPause()
        // Runs every time the fragment pauses, including when the app goes to the background and
        // the screen later resumes.
        servicesRestarts(requireContext())
    }
}
