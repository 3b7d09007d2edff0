/*
 * Sells three in-app gem packs through Google Play Billing and credits the bought gems to the
 * user's account. On view creation it builds a BillingClient, connects, queries three product ids
 * and fills the three pack cards with names and prices. A pack button stores its gem count in
 * DashboardActivity.no_of_gems and opens the purchase flow. The purchases listener sends each
 * completed purchase through consumption and server verification, then a gems deposit through the
 * view model. On success it restarts DashboardActivity with the gem count. Login state is read
 * from the saved token, and the theme colours from shared preferences.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import android.content.Context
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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.applovin.sdk.AppLovinSdkUtils
import com.google.common.collect.ImmutableList
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.VerifyPurchaseModal
import com.welvatec.epicwallpapers.data.model.VerifyPurchaseResponse
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.databinding.FragmentGemPacksBinding
import com.welvatec.epicwallpapers.di.AppModule
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint(Fragment::class)
class GemPacksFragment : Hilt_GemPacksFragment() {
    lateinit var binding: FragmentGemPacksBinding
    /**
     * Built in onViewCreated and connected only there, so after endConnection in onStop or
     * onDestroyView a resumed fragment keeps the ended client.
     */
    private var billingClient: BillingClient? = null
    private var paramsSetToConsume: Set<ConsumeParams>? = null
/**
 * Purchase gate: launchPurchaseFlow sets it to 1, and verifyPurchase resets it to 0 when it
 * forwards a purchase, so each launch lets at most one purchase reach the verify API.
 */
private var isBtnClick=0
    /**
     * Main app preferences, assigned in appInfo; subscribeObservers writes to it, so appInfo must
     * run before any deposit succeeds.
     */
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var appInfoPref: SharedPreferences
    private val requestWallPaperViewModel by viewModels<RequestWallPaperViewModel>()


    /**
     * Bearer token read from preferences; empty means the user is not logged in, and pack buttons
     * then show the login overlay instead of buying.
     */
    private var authToken:String=""
    /**
     * Device ANDROID_ID, sent with the gems deposit request.
     */
    private var android_id: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentGemPacksBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        android_id = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        // Order matters: appInfo loads authToken and sharedPreferences, which the pack buttons and
        // the deposit observer read later.
        hideBottomBar()
        appInfo()
        toolBarTheme()
        backPress()


        // Logs an analytics event, then hands navigation to replaceFragment with the in-app
        // purchase fragment tag.
        binding.stopAdView.setOnClickListener {
            eventOccur(
                "gems_pack_screen_stop_ad_button_click",
                "purchase gems stop ad button click", 0, requireContext()
            )
            replaceFragment(
                this, "IN_APP_PURCHASE_FRAGMENT", R.id.container_view, "HOME_FRAGMENT"
            )


        }

        // Every purchase update lands here. OK with a non-null list sends each purchase to
        // verifyPurchase. User cancel or already owned only restores the pack buttons, and any
        // other code changes nothing.
        billingClient =
            BillingClient.newBuilder(requireContext()).enablePendingPurchases().setListener { billingResult, list ->


                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {

                    for (purchase in list) {

                        verifyPurchase(purchase)
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    closeProgress()
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    closeProgress()
                }


            }.build()

        // Products are shown only after the connection reports OK in onBillingSetupFinished.
        connectGooglePlayBilling()


    }

    fun connectGooglePlayBilling() {
        // On OK setup the products are queried. On a disconnect it calls itself again, so
        // reconnection repeats for as long as the service keeps dropping.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                connectGooglePlayBilling()
            }
        })

    }

    /**
     * Asks Play for three one-time products by id and binds them to the three cards. The callback
     * posts to the UI thread before it touches any view.
     */
    fun showProducts() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("gems_pack3")
                        .setProductType(ProductType.INAPP).build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("550_gem_pack")
                        .setProductType(ProductType.INAPP).build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("1200_gem_pack")
                        .setProductType(ProductType.INAPP).build()
                )
            ).build()

        // The list must hold at least three entries, each with a one-time offer, or the !!
        // dereferences throw. Result code is not checked before reading the list.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->


            AppLovinSdkUtils.runOnUiThread { // Stuff that updates the UI

                // Index-to-card mapping: card 1 shows entry 2 and buys 120 gems, card 2 shows
                // entry 1 and buys 550, and card 3 shows entry 0 and buys 1200. The offerN names
                // do not match the card numbers.
                var offer1 = productDetailsList?.get(1)?.oneTimePurchaseOfferDetails!!


                var offer2 = productDetailsList?.get(2)?.oneTimePurchaseOfferDetails!!
                var offer3 = productDetailsList?.get(0)?.oneTimePurchaseOfferDetails!!

                binding.gemPak1Count.text = productDetailsList[2]?.name.toString()
                binding.gemPak1Price.text = offer2.getFormattedPrice().toString()

                binding.gemPak2Count.text = productDetailsList[1]?.name.toString()
                binding.gemPak2Price.text = offer1.getFormattedPrice().toString()

                binding.gemPak3Count.text = productDetailsList[0]?.name.toString()
                binding.gemPak3Price.text = offer3.getFormattedPrice().toString()


                // The three buttons share one pattern: log an event, then buy if a token exists,
                // otherwise show the login overlay.
                binding.gemPack1Btn.setOnClickListener {
                    eventOccur(
                        "gems_pack_screen_firstPack_button_click",
                        "purchase gems first pack button click", 0, requireContext()
                    )

                    if (authToken != "") {
                        binding.loginView.root.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        // The gem count is stored in shared static state before the flow starts,
                        // because hitVerifyPurchaseApi and the success handler read it back
                        // instead of deriving it from the purchase.
                        DashboardActivity.no_of_gems = 120
                        // Hides the pressed button and shows its spinner and text; closeProgress
                        // undoes this on cancel or failure.
                        binding.gemPack1Btn.visibility = View.GONE
                        binding.waitProg1.visibility = View.VISIBLE
                        binding.waitText1.visibility = View.VISIBLE
                        launchPurchaseFlow(productDetailsList?.get(2))
                    } else {
                        // Not logged in: hides the pack list and wires the overlay's login button
                        // to navigate to the login fragment.
                        binding.loginView.root.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                        binding.loginView.loginBtn.setOnClickListener {
                            replaceFragment(
                                this,
                                "LOGIN_FRAGMENT",
                                R.id.container_view,
                                ""
                            )
                        }

                    }
                }

                binding.gemPak2Btn.setOnClickListener {
                    eventOccur(
                        "gems_pack_screen_secondPack_button_click",
                        "purchase gems second pack button click", 0, requireContext()
                    )
                    if (authToken != "") {
                        binding.loginView.root.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        // Second card: 550 gems, bought with product entry 1.
                        DashboardActivity.no_of_gems = 550
                        binding.gemPak2Btn.visibility = View.GONE
                        binding.waitProg2.visibility = View.VISIBLE
                        binding.waitText2.visibility = View.VISIBLE
                        launchPurchaseFlow(productDetailsList!![1])
                    } else {
                        binding.loginView.root.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                        binding.loginView.loginBtn.setOnClickListener {
                            replaceFragment(
                                this,
                                "LOGIN_FRAGMENT",
                                R.id.container_view,
                                ""
                            )
                        }

                    }


                }
                binding.gemPak3Btn.setOnClickListener {
                    eventOccur(
                        "gems_pack_screen_thirdPack_button_click",
                        "purchase gems third pack button click", 0, requireContext()
                    )
                    if (authToken != "") {
                        binding.loginView.root.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                        // Third card: 1200 gems, bought with product entry 0.
                        DashboardActivity.no_of_gems = 1200
                        binding.gemPak3Btn.visibility = View.GONE
                        binding.waitProg3.visibility = View.VISIBLE
                        binding.waitText3.visibility = View.VISIBLE
                        launchPurchaseFlow(productDetailsList!![0])
                    } else {
                        binding.loginView.root.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                        binding.loginView.loginBtn.setOnClickListener {
                            replaceFragment(
                                this,
                                "LOGIN_FRAGMENT",
                                R.id.container_view,
                                ""
                            )
                        }

                    }

                }


            }

        }


    }

    /**
     * Needs a non-null ProductDetails and an attached activity, because both are force-unwrapped.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails?) {
        val productDetailsParamsList = ImmutableList.of(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails!!)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

// Launch the billing flow
       val billingResult = billingClient?.launchBillingFlow(activity!!, billingFlowParams)
       // launchBillingFlow returns a result object whenever the client exists, so the flag becomes
       // 1 whatever response code that result carries.
       if(billingResult!=null){
           isBtnClick=1
       }


    }

    /**
     * Called from the purchases listener for each purchase in an OK update.
     */
    fun verifyPurchase(purchase: Purchase) {
       // Consumption is requested for every incoming purchase before the flag or order id is
       // checked.
       consumeFun(purchase)
        if (isBtnClick==1){
            var orderId:String= purchase.orderId
            // Only order ids starting with GPA reach the server. Any other id leaves isBtnClick at
            // 1 and the wait indicators shown.
            if (orderId.startsWith("GPA")) {
                isBtnClick=0
                hitVerifyPurchaseApi(purchase)

            }

        }



    }

    private fun hitVerifyPurchaseApi(purchase: Purchase) {
        // The request carries the purchase token and only the first product id of the purchase.
        val verifyPurchaseModal = VerifyPurchaseModal(
            purchase.purchaseToken,
            purchase.products[0]
        )

        // Retrofit enqueue runs the call asynchronously and delivers onResponse or onFailure
        // later.
        AppModule.verifyApi.verifyPurchase(verifyPurchaseModal)
            .enqueue(object : Callback<VerifyPurchaseResponse?> {
                override fun onResponse(
                    call: Call<VerifyPurchaseResponse?>,
                    response: Response<VerifyPurchaseResponse?>
                ) {
                    if (response.isSuccessful) {
                        val verifyPurchaseResponse = response.body()
                        Log.d("dfds", verifyPurchaseResponse.toString())

                        // Verified: deposits the stored gem count for this device with the bearer
                        // token, then starts collecting the deposit result.
                        if (verifyPurchaseResponse?.success == true) {
                            requestWallPaperViewModel.gemsDeposit(
                                "Bearer ${authToken}",
                                DashboardActivity.no_of_gems, android_id
                            )
                            subscribeObservers(purchase)

                        } else {
                            // A successful HTTP reply with success not true resets the buttons and
                            // toasts the server's message.
                            closeProgress()
                            Toast.makeText(
                                requireContext(),
                                verifyPurchaseResponse?.message,
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                    } else {
                        // A non-2xx HTTP reply resets the buttons and only logs the error body.
                        closeProgress()
                        Log.d("dfds", response.errorBody().toString())
                    }
                }

                // A network or conversion failure resets the buttons and prints the stack trace.
                override fun onFailure(call: Call<VerifyPurchaseResponse?>, t: Throwable) {
                    closeProgress()
                    t.printStackTrace()
                }
            })

    }


    /**
     * Each resume queries owned in-app purchases. Only a USER_CANCELED result changes the UI, by
     * resetting the wait indicators.
     */
    override fun onResume() {
        super.onResume()
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.INAPP) // inapp, subs
            .build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams) { billingResult,
                                                                   purchases ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                        }
                    }
                }

            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                closeProgress()
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                closeProgress()
            }
        }
    }


    /**
     * Collects gemsDepositFlow for the fragment's lifecycle. Each call starts another collector,
     * so repeated deposits in one view add more collectors.
     */
    private fun subscribeObservers(purchase: Purchase) {
        // launchWhenStarted suspends collection while the fragment is below STARTED, so UI updates
        // do not run while it is stopped.
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsDepositFlow
                .collect {
                    when (it) {
                        is ResponsesResult.Loading -> {
                            // Loading shows the shared progress view. Success does not hide it,
                            // because the activity is replaced instead.
                            binding.prog.visibility=View.VISIBLE

                        }

                        is ResponsesResult.Success -> {

                            println("Side_banner response : " + it)
                            // Completion runs only when the success response has non-null
                            // metadata. A null metadata leaves the screen unchanged.
                            it.value.let { response ->
                                response.metadata?.let {


                                    Toast.makeText(requireContext(), "Successfull", Toast.LENGTH_SHORT).show()
                                    closeProgress()
                                    // Consumes the purchase token a second time, after the
                                    // deposit.
                                    consumeFun(purchase)

                                    // The showDialog flag set here is stored in the main
                                    // preferences for code that reads it elsewhere.
                                    val editor: SharedPreferences.Editor = sharedPreferences.edit()
                                    editor.putBoolean("showDialog", true)
                                    editor.apply()


                                    // The event name embeds the count, for example
                                    // gems_pack_screen_550_purchased for the second pack.
                                    eventOccur(
                                        "gems_pack_screen_${DashboardActivity.no_of_gems}_purchased",
                                        "purchase ${DashboardActivity.no_of_gems} gems Successfull",
                                        0,
                                        requireContext()
                                    )



                                    // Restarts DashboardActivity with the purchase type and gem
                                    // count as extras, then finishes this activity.
                                    val intent = Intent(requireActivity(), DashboardActivity::class.java)
                                    intent.putExtra("purchasedType","In_App_purchase")
                                    intent.putExtra("gems",DashboardActivity.no_of_gems)
                                    startActivity(intent)
                                    activity?.finish()

                                }
                            }


                        }

                        is ResponsesResult.Failure -> {

                            when (it.errorCode) {
                                500 -> {

                                }
                                208 -> {

                                }
                                else -> {
                                    if (it.isNetworkError) {

                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

   /**
    * Consuming lets the same in-app product be bought again; the result callback performs no
    * action.
    */
   internal fun consumeFun(purchase: Purchase){
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

        billingClient?.consumeAsync(
            consumeParams
        ) { billingResult, outToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            }
        }
    }


   /**
    * Resets all three cards together, whichever pack was pressed: buttons visible, spinners and
    * wait texts gone.
    */
   internal fun closeProgress(){
            binding.gemPack1Btn.visibility=View.VISIBLE
            binding.gemPak2Btn.visibility=View.VISIBLE
            binding.gemPak3Btn.visibility=View.VISIBLE
            binding.waitProg1.visibility = View.GONE
            binding.waitText1.visibility = View.GONE
            binding.waitProg2.visibility = View.GONE
            binding.waitText2.visibility= View.GONE
            binding.waitProg3.visibility = View.GONE
            binding.waitText3.visibility = View.GONE
    }

  /**
   * Casts the host to DashboardActivity, so the fragment throws ClassCastException in any other
   * activity. It hides the bottom bar and makes its icons unclickable.
   */
  private  fun hideBottomBar() {
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable = false
        (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.view1.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.addIv.visibility =
            View.GONE
    }

    /**
     * Reads the login token and three theme colours, copying the colours into DashboardActivity's
     * static fields. An empty colour string skips its styling block, which keeps the layout
     * defaults.
     */
    private fun appInfo() {
        sharedPreferences =
            requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfoPref =
            requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        // An absent key returns the empty default, which the buttons treat as logged out.
        authToken = sharedPreferences.getString("token", "").toString()




        DashboardActivity.backGroundColor =
            appInfoPref.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = appInfoPref.getString("themeColor", "").toString()
        DashboardActivity.textColor = appInfoPref.getString("text_color", "").toString()

        // Color.parseColor accepts strings like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so a stored value must be in that form.
        if (DashboardActivity.textColor != "") {
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak1Count.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak1Price.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPack1Btn.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.gemPak2Count.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak2Price.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.descTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.headingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak2Btn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak3Count.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak3Price.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemPak3Btn.setTextColor(Color.parseColor(DashboardActivity.textColor))

            binding.stopAdHeading.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.stopAdsDesc.setTextColor(Color.parseColor(DashboardActivity.textColor))


        }

        if (DashboardActivity.backGroundColor != "") {

            // SRC_ATOP tints the existing background drawables. The layout must give both views a
            // background, or .background is null.
            binding.scrollView.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )

            binding.loginView.login.background.setColorFilter(
                Color.parseColor(DashboardActivity.backGroundColor),
                PorterDuff.Mode.SRC_ATOP
            )

        }
        if (DashboardActivity.themeColor != "") {

            // The theme colour fills the three pack cards.
            binding.gemCard1.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.gemCard2.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.gemCard3.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))


        }




    }

    /**
     * Shows only the back arrow on a black top bar and hides every other top-bar element.
     */
    private fun toolBarTheme() {

        (activity as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE




        (activity as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(Color.BLACK)
        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(Color.BLACK)
        (activity as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility =
            View.GONE
        (activity as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility =
            View.GONE



        (activity as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {

            // Back starts a fresh DashboardActivity and finishAffinity closes the current task's
            // activities, instead of popping the fragment stack.
            startActivity(
                Intent(
                    requireContext(),
                    DashboardActivity::class.java
                )
            )
            activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
            activity!!.finishAffinity()

        }

    }

    private fun backPress(){
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed. It mirrors the top-bar back arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

                startActivity(
                    Intent(
                        requireContext(),
                        DashboardActivity::class.java
                    )
                )
                activity!!.overridePendingTransition(R.anim.sliding_in_left, R.anim.sliding_out_right)
                activity!!.finishAffinity()
            }

        })}


    /**
     * Ends the billing connection whenever the fragment stops. onResume can then query an ended
     * client until the view is created again.
     */
    override fun onStop() {
        super.onStop()
        billingClient?.endConnection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // endConnection is also called from onDestroyView, so by this point it usually runs on an
        // already ended client.
        billingClient?.endConnection()

        // requireContext throws IllegalStateException if the fragment is already detached when
        // this runs.
        servicesRestarts(requireContext())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        billingClient?.endConnection()

        servicesRestarts(requireContext())

    }

    /**
     * servicesRestarts runs on every pause, as well as in onDestroyView and onDestroy.
     */
    override fun onPause() {
        super.onPause()

        servicesRestarts(requireContext())

    }




}
