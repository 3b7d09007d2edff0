/*
 * Runs the login screen inside DashboardActivity and sends each outcome to view-model flows
 * collected here. Email and password checks are set up through the vvalidator form. Google sign-in
 * goes through several steps: the Google sign-in intent returns an account, the account's ID token
 * becomes a Firebase credential, and after Firebase signs in, the name, email, account id, FCM
 * device token and ANDROID_ID go to LoginViewModel.userGoogleLogin. The sign-up, forgot-password
 * and back handlers pick their destination from the "lg" argument, the "from_page" argument and
 * the ad-block flag, which getValFromSharedPref and onViewCreated read before any handler can
 * fire.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.afollestad.vvalidator.form
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.data.model.GoogleLoginModel
import com.welvatec.epicwallpapers.data.model.LoginResponse
import com.welvatec.epicwallpapers.data.viewModel.HomeViewModel
import com.welvatec.epicwallpapers.data.viewModel.LoginViewModel
import com.welvatec.epicwallpapers.databinding.FragmentLoginBinding
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener.isAdsBlock
import com.welvatec.epicwallpapers.ui.activity.AdsBlockDetectActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.MaintenanceActivity
import com.welvatec.epicwallpapers.ui.activity.onBoard.Screen5Activity
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class LoginFragment : Hilt_LoginFragment() {
    /**
     * Assigned in googleSignIn, which onViewCreated calls before the Google button gets its click
     * listener, so signInGoogle always sees an initialised client.
     */
    lateinit var mGoogleSignInClient:GoogleSignInClient
    lateinit var binding: FragmentLoginBinding
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Set to true in saveGoogleToServer just before the server call and never reset to false in
     * this class.
     */
    var isGoogle = false
    /**
     * Set to true once the Firebase credential sign-in succeeds, before the server request is
     * built.
     */
    var fromGoogle = false
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var appInfo_sharedPreferences: SharedPreferences
    internal val loginViewModel: LoginViewModel by viewModels()
    internal val homeViewModel: HomeViewModel by viewModels()
    /**
     * Read from the "token" key of epic_wallpaper_pref; authToken1 below comes from the same key
     * in the app-info preferences, and only authToken1 is used, by the logout dialog.
     */
    var authToken = ""
    var authToken1 = ""
    /**
     * Filled asynchronously by the FCM token task, so a Google login that finishes before that
     * task, or after it fails, sends an empty token.
     */
    var deviceToken = ""
    /**
     * Both from_page and from_adBlock are copied from the "from_page" argument, so they always
     * hold the same value.
     */
    var from_page = ""
    var from_adBlock = ""
    var android_id = ""
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from other
     * activity results.
     */
    val Req_Code = 123
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll view is disabled as soon as the view is created.
        binding.scrollView.isEnabled = false
        // Dashboard chrome is hidden unless the login screen was opened with the "lg" argument
        if(arguments != null){
            // toString on a missing key gives the text "null", so a bundle without "lg" counts as
            // not "lg" and the dashboard chrome is hidden.
            val sp = arguments?.getString("lg").toString()
            if(sp != "lg"){
                (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.INVISIBLE
                (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
                (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
                (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
                (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
                (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
            }
        }else{
            (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.INVISIBLE
            (activity as DashboardActivity).bindingDashboard.topBar.dualWpBtn.visibility = View.GONE
            (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
            (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
            (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
            (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        }

        // The result comes back later on the main thread and only overwrites deviceToken when the
        // task succeeds.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful)
                return@addOnCompleteListener
            deviceToken = task.result
            Log.d("tkn",deviceToken)
        }.addOnFailureListener {

        }
        // Sent to the server with every Google login as part of GoogleLoginModel.
        android_id = Settings.Secure.getString(
            context?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // getValFromSharedPref must run before the handlers below fire, because it sets from_page
        // and from_adBlock, which the back and sign-up handlers read.
        getValFromSharedPref()
        addValidation()
        subscribeObservers()
        backPress()
        googleSignIn()
        btnClick()
    }
    private fun googleSignIn() {
        // The ID token requested for the web client id is what UpdateUI turns into a Firebase
        // credential; without requestIdToken, account.idToken would be null.
        FirebaseApp.initializeApp(requireContext())
        val gso= GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.web_client_id))
            .requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(),gso)
        firebaseAuth = FirebaseAuth.getInstance()
        // The progress indicator replaces the button while sign-in runs. The button comes back in
        // the ApiException branch or once the Firebase sign-in completes.
        binding.googleBtn.setOnClickListener {
            binding.prog1.visibility = View.VISIBLE
            binding.googleBtn.visibility = View.GONE
            signInGoogle()
        }

    }

    /**
     * Sign-up routing is checked in this order: maintenance mode opens MaintenanceActivity; "lg"
     * opens SignUpFragment in containers_view with ("sg","sg"); from_page "fob" passes
     * ("from_onBoard","fob"); "from_adBlock" passes that pair; anything else goes through
     * replaceFragment.
     */
    private fun btnClick() {
        binding.signUpTv.setOnClickListener {
          if(!DashboardActivity.isMaintenance()){
              if(arguments != null && arguments?.getString("lg").toString() == "lg"){
                  goToSignUp("sg","sg",R.id.containers_view)
              }else{
                  if(from_page == "fob"){
                      goToSignUp("from_onBoard","fob",R.id.container_view)
                  }else{
                      // Because from_adBlock mirrors from_page, this branch fires when the
                      // "from_page" argument was "from_adBlock".
                      if(from_adBlock == "from_adBlock"){
                          goToSignUp("from_adBlock","from_adBlock",R.id.container_view)
                      }else{
                          replaceFragment(this, "SIGNUP_FRAGMENT", R.id.container_view, "")
                      }
                  }
              }
          }else{
              val intent = Intent(requireContext(), MaintenanceActivity::class.java)
              startActivity(intent)
          }
        }
        binding.forgotPassTv.setOnClickListener {
            // Same "lg" test as sign-up: the lg variant swaps into containers_view and marks the
            // new fragment with "sg".
            if(arguments != null && arguments?.getString("lg").toString() == "lg"){
                val fragment = ForgotPasswordFragment()
                val bundle = Bundle()
                bundle.putString("sg","sg")
                fragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left,android.R.anim.slide_out_right)
                    .replace(R.id.containers_view, fragment)
                    .commit()
            }else{
                replaceFragment(this, "FORGOT_PASSWORD_FRAGMENT", R.id.container_view, "")
            }
        }
    }

    /**
     * Builds a SignUpFragment with one string argument and replaces the given container with it,
     * using a slide animation; the transaction is not added to the back stack.
     */
    private fun goToSignUp(key: String, value: String,layout: Int) {
        val fragment = SignUpFragment()
        val bundle = Bundle()
        bundle.putString(key, value)
        fragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .replace(layout, fragment)
            .commit()
    }

    /**
     * Loads two preference files and copies the saved theme colours into DashboardActivity's
     * shared statics, then tints this screen with them.
     */
    private fun getValFromSharedPref() {
        sharedPreferences =
            requireActivity().getSharedPreferences(
                "epic_wallpaper_pref", Context.MODE_PRIVATE
            )
        appInfo_sharedPreferences =
            requireActivity().getSharedPreferences(
                "epic_wallpaper_pref_app_info",
                Context.MODE_PRIVATE
            )
        // getString gets "" as its default, and toString turns the nullable result into a non-null
        // String, so a missing key gives "".
        authToken = sharedPreferences.getString("token", "").toString()
        authToken1 = appInfo_sharedPreferences.getString("token","").toString()
        DashboardActivity.backGroundColor = appInfo_sharedPreferences.getString("backGroundColor","").toString()
        DashboardActivity.themeColor = appInfo_sharedPreferences.getString("themeColor","").toString()
        DashboardActivity.textColor = appInfo_sharedPreferences.getString("text_color","").toString()
        // Color.parseColor expects forms such as "#RRGGBB" or "#AARRGGBB"; an empty saved value
        // skips the tinting entirely.
        if(DashboardActivity.textColor != ""){
            binding.welcomeTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.continueTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.signUpTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
        }
        if(DashboardActivity.backGroundColor !=""){
            // SRC_ATOP paints the saved colour over the scroll view's background drawable while
            // keeping the drawable's shape.
            binding.scrollView.background.setColorFilter(Color.parseColor(DashboardActivity.backGroundColor), PorterDuff.Mode.SRC_ATOP)
        }
        if(DashboardActivity.themeColor != ""){
        }

        if (arguments != null) {
            // A missing key gives "", and from_page also stays "" when no arguments are set;
            // backPress treats "" the same as "reward_auth".
            from_page = requireArguments().getString("from_page","")
            from_adBlock = from_page
        }
    }

    private fun addValidation() {
        // LoginFormSetup gets the binding and this fragment to register the field rules inside the
        // vvalidator form block.
        form {
            LoginFormSetup(binding, this@LoginFragment).invoke(this)
        }
    }

    /**
     * Each flow is collected in its own coroutine; launchWhenStarted suspends collection while the
     * fragment is below STARTED and cancels it when the lifecycle is destroyed.
     */
    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            loginViewModel.loginResponseFlow.collect(
                loginResponseCollector(
                    this@LoginFragment,
                    this
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            loginViewModel.googleLoginResponseFlow.collect(
                googleLoginResponseCollector(
                    this@LoginFragment,
                    this
                )
            )
        }
        lifecycleScope.launchWhenStarted {
            loginViewModel.cancelDeleteAccFlow.collect(DeleteAccountResultCollector(this@LoginFragment))
         }
        lifecycleScope.launchWhenStarted {
            homeViewModel.appInfoFlow.collect(AppInfoResultCollector(this@LoginFragment))
         }
    }

    /**
     * Both branches call cancelDeleteAccount with a Bearer header. For "logout" the header uses
     * the saved authToken1; any other message is used as the token itself, so showDialog("abc")
     * sends "Bearer abc".
     */
    internal fun showDialog(msg: String) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        if (msg == "logout") {
            dialogBuilder.setTitle("Logout!")
            dialogBuilder.setMessage("Are you sure want to logout?")
            dialogBuilder.setPositiveButton("Yes") { dialogInterface: DialogInterface, i: Int ->
                loginViewModel.cancelDeleteAccount("Bearer $authToken1")
            }
        } else {
            dialogBuilder.setTitle("Cancel Account deletion?")
            dialogBuilder.setMessage(resources.getString(R.string.cancel_delete_account))
            dialogBuilder.setPositiveButton("Yes") { dialogInterface: DialogInterface, i: Int ->
                loginViewModel.cancelDeleteAccount("Bearer $msg")
            }
        }
        dialogBuilder.setNegativeButton("No") { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
        }
        val b = dialogBuilder.create()
        b.setCancelable(true)
        b.show()
    }

     /**
      * finishAffinity closes this activity and the ones below it with the same affinity, so the
      * new DashboardActivity becomes the bottom of the stack.
      */
     internal fun goToDashboard(){
         val dash = Intent(requireContext(),DashboardActivity::class.java)
         startActivity(dash)
         activity?.finishAffinity()
         activity?.overridePendingTransition(
             android.R.anim.slide_in_left,
             android.R.anim.slide_out_right
         )
     }
    private fun backPress() {
        // Registered against viewLifecycleOwner, so the callback is removed when this fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // Back goes to the dashboard when from_page is "" or "reward_auth". Otherwise the
                // ad-block flag wins: with from_page "fob" and isAdsBlock true,
                // AdsBlockDetectActivity opens, not Screen5Activity.
                if (from_page == "reward_auth" || from_page == "") {
                   goToDashboard()
                } else {
                    if(isAdsBlock){
                        val intent = Intent(requireContext(), AdsBlockDetectActivity::class.java)
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                        activity?.finish()
                    }else{
                        if(from_page == "fob"){
                            val intent = Intent(requireContext(), Screen5Activity::class.java)
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                            activity?.finish()
                        }else{
                            goToDashboard()
                        }
                    }
                }
            }
        })
    }

    private fun signInGoogle(){
        val signInIntent:Intent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, Req_Code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == Req_Code){
            // getSignedInAccountFromIntent returns a Task; handleResult reads it straight away
            // because the sign-in intent has already finished.
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        }
    }

    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which sends
            // control to the catch that restores the button.
            val account = completedTask.getResult(ApiException::class.java)
            if(account != null ){
                UpdateUI(account)
            }
        }catch (e: ApiException) {
            binding.googleBtn.visibility = View.VISIBLE
            binding.prog1.visibility = View.GONE
            Toast.makeText(requireContext(),e.toString(),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase credential and, once Firebase signs in, splits
     * the display name on spaces. "First Middle Last" sends "First" and "Middle"; "Solo" sends
     * "Solo" as both names; a null or empty display name splits to one empty string, so both names
     * are "".
     */
    private fun UpdateUI(account: GoogleSignInAccount) {

        val idToken = account.idToken
        val credential: AuthCredential = GoogleAuthProvider.getCredential(idToken,null)

        val email = account.email
        val name = account.id

        firebaseAuth.signInWithCredential(credential).addOnCompleteListener {
            if(it.isSuccessful){
                val names = account.displayName.orEmpty().split(" ")
                fromGoogle = true
                if(names.size>1){
                    val firstName = names[0]
                    val lastName = names[1]
                    val email1 = email
                    val id = account.id
                    saveGoogleToServer(firstName, lastName, email1!!,id!!,deviceToken)
                }else if(names.size == 1){
                    val firstName = names[0]
                    val lastName = names[0]
                    val email1 = email
                    val id = account.id
                    saveGoogleToServer(firstName,lastName,email1!!,id!!,deviceToken)
                }
            } else {
                Toast.makeText(requireContext(), it.exception.toString(), Toast.LENGTH_SHORT).show()
            }

            // Runs after both success and failure, so the button comes back while the server login
            // may still be pending.
            binding.googleBtn.visibility = View.VISIBLE
            binding.prog1.visibility = View.GONE
        }
    }

    /**
     * Uses the login payload token for the app-info request; a null payload produces the header
     * "Bearer null".
     */
    internal fun checkDevicePayloadData(payload: LoginResponse.Payload?) = homeViewModel.getAppInfo("Bearer ${payload?.token}")

    private fun saveGoogleToServer(firstName: String, lastName: String, email1: String, id: String,token: String) {
        isGoogle = true
        // The FCM token and ANDROID_ID go into the model as its last two fields, after the name,
        // email and Google account id.
        val googLoginModel = GoogleLoginModel(firstName,lastName,email1,id,token,android_id)
        Log.d("deviceidDD",token)
        loginViewModel.userGoogleLogin(googLoginModel)
    }


    override fun onStart() {
        super.onStart()
        GoogleSignIn.getLastSignedInAccount(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // servicesRestarts is also called from onPause and onDestroyView, so leaving this screen
        // can trigger it up to three times.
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
    /**
     * Reuses the gem gift dialog layout with the login_alert animation and a fixed message about
     * blocked logins; the cancel button dismisses the dialog and then hides itself.
     */
    internal fun showLoginDialog(){
        val dialogBuilder = android.app.AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView: View = inflater.inflate(R.layout.gem_gift_show_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val b = dialogBuilder.create()

        val giftTv: TextView = dialogView.findViewById(R.id.gems_message_tv)
        val cancelBtn: Button = dialogView.findViewById(R.id.cancel_btn)
        val lottieAnimationView: LottieAnimationView = dialogView.findViewById(R.id.lotie)
        cancelBtn.visibility = View.VISIBLE
        val s = "Excessive Login Attempts - due to suspicious activity, logins have been blocked for today"
        lottieAnimationView.setAnimation(R.raw.login_alert)
        giftTv.text = s

        b.show()
        cancelBtn.setOnClickListener {
            b.dismiss()
            cancelBtn.visibility = View.GONE
        }
    }

}
