/*
 * Shows the monthly and yearly remove-ads subscriptions from Google Play Billing inside
 * DashboardActivity, and carries a completed purchase through acknowledgement, a server check and
 * a subscription record request. onViewCreated reads stored settings, styles the screen, sets up
 * back navigation, builds the billing client and connects. A successful connection runs
 * showProducts, which binds prices and plan buttons. A plan tap records click_type, sets
 * isBtnClick in launchPurchaseFlow and opens the Play sheet. Results reach verifySubPurchase from
 * the purchases listener or the onResume query; it acknowledges the purchase and, only while
 * isBtnClick is 1, calls hitVerifySubscriptionApi. The billing connection is ended in onStop,
 * onDestroyView and onDestroy and rebuilt in onResume.
 */
package com.welvatec.epicwallpapers.ui.fragment.inAppPurchase

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.applovin.sdk.AppLovinSdkUtils
import com.google.common.collect.ImmutableList
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionModal
import com.welvatec.epicwallpapers.data.model.VerifySubscriptionResponse
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel
import com.welvatec.epicwallpapers.data.viewModel.SubscriptionViewModel
import com.welvatec.epicwallpapers.databinding.FragmentInAppPurchaseBinding
import com.welvatec.epicwallpapers.databinding.ShowCheersDialogBinding
import com.welvatec.epicwallpapers.di.AppModule
import com.welvatec.epicwallpapers.interfaces.AdBlockerListener
import com.welvatec.epicwallpapers.ui.activity.AdsBlockDetectActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.eventOccur
import com.welvatec.epicwallpapers.utils.replaceFragment
import com.welvatec.epicwallpapers.utils.servicesRestarts
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses the form of the Hilt entry-point annotation that names its base type; the class therefore
 * extends the generated Hilt_InAppPurchaseFragment rather than Fragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class InAppPurchaseFragment : Hilt_InAppPurchaseFragment() {
    /**
     * Plan length in months from the last plan tap: 1 for monthly, 12 for yearly, 0 before any
     * tap. It picks the text in showCheersDialog and is sent to createSubscription.
     */
    private var click_type = 0
    private val requestWallPaperViewModel:RequestWallPaperViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Set to 1 by launchPurchaseFlow and reset to 0 on the first OK acknowledgement, so the server
     * check runs once per launched flow. Purchases acknowledged while it is 0 never reach
     * hitVerifySubscriptionApi.
     */
    private var isBtnClick = 0

    /**
     * Login token from the "token" key; empty means logged out. It chooses between the login panel
     * and the purchase flow, picks the back destination, and is sent as a Bearer header.
     */
    private var authToken = ""
    lateinit var binding: FragmentInAppPurchaseBinding
    /**
     * "epic_wallpaper_pref_app_info" store: colours, the "subscribed" plan value, and the purchase
     * token and product ID written by verifySubPurchase.
     */
    lateinit var appInfo_sharedPreferences: SharedPreferences
    /**
     * "epic_wallpaper_pref" store: the login token and the "showDialog" flag.
     */
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced on every initializeBillingClient call; the safe calls below skip billing work while
     * it is still null.
     */
    private var billingClient: BillingClient? = null
    /**
     * Assigned in initializeBillingClient before the client that reports to it is built.
     */
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
      // Inflated without attaching to the container; the host attaches the returned root.
      binding = FragmentInAppPurchaseBinding.inflate(inflater,container,false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides the dashboard's own content and disables its add, favourite and search icons while
        // this screen shows; nothing in this class turns them back on.
        super.onViewCreated(view, savedInstanceState)
        (activity as DashboardActivity).bindingDashboard.rootContainer.visibility = View.GONE
        (activity as DashboardActivity).bindingDashboard.bottomTv.visibility = View.GONE

        (activity as DashboardActivity).bindingDashboard.view1.visibility =View.GONE
        (activity as DashboardActivity).bindingDashboard.addIv.isClickable =false
        (activity as DashboardActivity).bindingDashboard.favouriteIv.isClickable =false
        (activity as DashboardActivity).bindingDashboard.searchIv.isClickable =false
        // Must run before the listeners below, which read authToken, and before any dialog, which
        // needs sharedPreferences.
        getValFromSharedPref()
        setTopBar()

        // Ends the billing connection, then picks one of three exits from the ad-block flag, the
        // login token and the purchased state.
        binding.backIv.setOnClickListener {
            billingClient?.endConnection()
            // Example: ads blocked, logged out, not purchased gives a new DashboardActivity with
            // the "from_adBlock" extra. Ads blocked and logged in gives AdsBlockDetectActivity.
            // Any other mix gives a plain DashboardActivity.
            if (AdBlockerListener.isAdsBlock && authToken=="" && !DashboardActivity.is_purchased()){
                val intent = Intent(requireContext(),DashboardActivity::class.java)
                intent.putExtra("from_adBlock", "from_adBlock")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.sliding_in_left,R.anim.sliding_out_right)
                activity?.finish()
            }else if (AdBlockerListener.isAdsBlock && authToken!="" && !DashboardActivity.is_purchased()){
                startActivity(Intent(requireContext(),AdsBlockDetectActivity::class.java))
                activity?.overridePendingTransition(R.anim.sliding_in_left,R.anim.sliding_out_right)
                activity?.finish()
            }else{
                startActivity(Intent(requireContext(),DashboardActivity::class.java))
                requireActivity().overridePendingTransition(
                    R.anim.sliding_in_left,
                    R.anim.sliding_out_right
                )
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so the newly started DashboardActivity is left as the bottom of the
                // stack.
                requireActivity().finishAffinity()
            }
        }
        // Registers the system back handler, which follows the same three exits but only while the
        // top-bar back icon is enabled.
        backPress()
        // onResume calls this again right after, so the client built there replaces the one built
        // here in billingClient.
        initializeBillingClient()
        // Starts the collectors that react to the subscription and gems results from the two view
        // models.
        subscribeObservers()
        // Ends the billing connection before switching to the gems screen, because the listener
        // here would otherwise still point at this fragment.
        binding.gemSubscBtn.setOnClickListener {
             eventOccur("remove_ad_screen_purchase_gems_button_click","purchase gems button click",0,requireContext())
            billingClient?.endConnection()
            replaceFragment(this, "PURCHASE_GEMS_FRAGMENT", R.id.container_view, "")
        }
        binding.helpBtn.setOnClickListener {
            eventOccur("remove_ad_screen_help_button_click","help button click",0,requireContext())
            replaceFragment(this, "HELP_FRAGMENT", R.id.container_view, "")
        }
    }
    /**
     * Each flow is collected in the fragment's lifecycleScope; launchWhenStarted suspends
     * collection while the fragment is below STARTED and resumes it on return. Each collector gets
     * this fragment so it can update its UI.
     */
    private fun subscribeObservers() {
        lifecycleScope.launchWhenStarted {
            subscriptionViewModel.createSubSptFlow.collect(CreateSubscriptionCollector(this@InAppPurchaseFragment))
        }
        lifecycleScope.launchWhenStarted {
            requestWallPaperViewModel.gemsDepositFlow.collect(GemsDepositCollector(this@InAppPurchaseFragment))
        }
        lifecycleScope.launchWhenStarted {
            subscriptionViewModel.cancelSubSptFlow.collect(CancelSubscriptionCollector(this@InAppPurchaseFragment))
        }
    }
/**
 * Non-cancelable confirmation shown after a subscription is recorded. Its only exit is the update
 * button, which saves the showDialog flag and restarts DashboardActivity.
 */
@SuppressLint("SetTextI18n")
fun showCheersDialog() {
    val builder = AlertDialog.Builder(requireContext())
    val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.show_cheers_dialog, null)
    builder.setView(dialogView)

    // Without this, back or an outside touch would dismiss the dialog and skip the preference
    // write and restart below.
    builder.setCancelable(false)


    val alertDialog = builder.create()
    alertDialog.show()
    // Bound after show() from the inflated view; this local shadows the fragment's binding field
    // for the rest of the method.
    val binding: ShowCheersDialogBinding = ShowCheersDialogBinding.bind(dialogView)

    // 1 shows the monthly text. 12, or 0 if no plan was tapped, falls to the yearly text.
    if (click_type == 1){
        binding.yearlySubsText.visibility = View.GONE
        binding.monthlySubsText.visibility = View.VISIBLE

    }else{
        binding.yearlySubsText.visibility = View.VISIBLE
        binding.monthlySubsText.visibility  = View.GONE
    }
    binding.updateButton.setOnClickListener {
        alertDialog.dismiss()
        val editor = sharedPreferences.edit()
        // Flag stored for readers outside this class; this class only writes it.
        editor.putBoolean("showDialog", true)
        editor.apply()

        val intent = Intent(requireActivity(), DashboardActivity::class.java)
        // These extras are the same whatever click_type holds, so a yearly purchase also sends
        // "Monthly Subscription" and 100.
        intent.putExtra("purchasedType", "Monthly Subscription")
        intent.putExtra("gems", 100)
        startActivity(intent)
        activity?.finish()
    }

}
    /**
     * Connects asynchronously. Only an OK setup result goes on to showProducts; any other code
     * leaves the plan buttons without listeners.
     */
    private fun connectToGooglePlay(){
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK){
                    showProducts()
                }
            }

            // Reconnects at once by calling itself, with no delay or attempt limit.
            override fun onBillingServiceDisconnected() {
                connectToGooglePlay()
            }
        }
        )
    }
    /**
     * Queries both subscription IDs in one request. The callback runs off the main thread, so
     * every view change is posted through AppLovinSdkUtils.runOnUiThread.
     */
    private fun showProducts(){
        val  queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    //Product 1
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("1_removeads_monthly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build() ,

                    //Product 2
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("2_removeads_yearly")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()

                )
            ).build()
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) {
                billingResult,
                productDetailsList ->
            AppLovinSdkUtils.runOnUiThread {
                // Binds only when both products come back. A single result, such as when one ID is
                // unknown to Play, binds neither plan.
                if (productDetailsList.size==2) {
                    // Each slot is bound only if the expected ID sits at that index; if the two
                    // come back swapped, neither plan is bound.
                    if (productDetailsList[0].productId == "1_removeads_monthly") {

                        // Each pass overwrites the label, so the first pricing phase of the last
                        // offer is what shows. Example: offers [intro, base] shows the base
                        // offer's first phase price.
                        for (offerDetail in productDetailsList[0].subscriptionOfferDetails!!) {
                            binding.monthlyRate.text =
                                offerDetail.pricingPhases.pricingPhaseList[0].formattedPrice

                        }

                        binding.monthlySubsButton.setOnClickListener {
                            eventOccur("remove_ad_screen_monthly_subs_button_click","monthly subscription button click",0,requireContext())
                            // Logged in: swaps the button for its spinner and disables the
                            // dashboard back icon, so back presses do nothing until a billing
                            // outcome or closeProgress path turns it back on.
                            if (authToken != "") {


                                binding.loginView.root.visibility = View.GONE
                                binding.scrollView.visibility = View.VISIBLE
                                binding.monthlyProg.visibility = View.VISIBLE
                                binding.monthlySubsButton.visibility = View.GONE
                                (activity as DashboardActivity).bindingDashboard.topBar.backIv.isEnabled = false

                                // Stores the plan length on DashboardActivity before the flow
                                // opens, matching click_type.
                                DashboardActivity.setDuration(1)
                                click_type = 1
                                launchPurchaseFlow(productDetailsList[0])


                            } else {

                                // Logged out: shows the login panel in place of the plans, and its
                                // button opens the login screen.
                                binding.loginView.root.visibility = View.VISIBLE

                                binding.scrollView.visibility = View.GONE
                                binding.loginView.loginBtn.setOnClickListener{
                                    replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")

                                }
                            }
                        }


                    }

                    // Same handling as the monthly slot, with 12 as the plan length.
                    if (productDetailsList[1].productId == "2_removeads_yearly"){
                        for (offerDetail in productDetailsList[1].subscriptionOfferDetails!!) {
                            binding.yearlyRate.text =
                                offerDetail.pricingPhases.pricingPhaseList[0].formattedPrice

                        }

                        binding.yearlySubscBtn.setOnClickListener {
                            eventOccur("remove_ad_screen_yearly_subs_button_click","yearly subscription button click",0,requireContext())
                            if (authToken != "") {

                                binding.loginView.root.visibility = View.GONE
                                binding.scrollView.visibility = View.VISIBLE
                                binding.yearlyProg.visibility = View.VISIBLE
                                binding.yearlySubscBtn.visibility = View.GONE
                                (activity as DashboardActivity).bindingDashboard.topBar.backIv.isEnabled = false
                                DashboardActivity.setDuration(12)
                                click_type = 12
                                launchPurchaseFlow(productDetailsList[1])

                            } else {

                                binding.loginView.root.visibility = View.VISIBLE
                                binding.scrollView.visibility = View.GONE
                                binding.loginView.loginBtn.setOnClickListener {
                                    replaceFragment(this, "LOGIN_FRAGMENT", R.id.container_view, "")
                                }

                            }


                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the token of the first subscription offer. The outcome does not come back here; Play
     * reports it to purchasesUpdatedListener.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails){
        val offerToken = productDetails.subscriptionOfferDetails
        val productDetailsParamsList =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        val responseCode = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
        // The result is null only when billingClient is null, so any launch response code, failed
        // or not, sets isBtnClick to 1.
        if (responseCode != null) {
            isBtnClick=1
        }
    }
    /**
     * Builds a fresh client bound to this fragment's purchase listener, then starts the
     * connection.
     */
    private fun initializeBillingClient (){
        purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    // Only purchased, unacknowledged items are verified. An already-acknowledged
                    // purchase matches no branch, so its UI is left unchanged.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        verifySubPurchase(purchase)
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {

                        (activity as DashboardActivity).bindingDashboard?.topBar?.backIv?.isEnabled = true
                        // Pending purchases finish outside the app; the spinner is removed and
                        // back is turned on again.
                        Toast.makeText(requireContext(),"Purchase is Pending. Please complete Transaction",Toast.LENGTH_SHORT).show()
                        closeProgress()
                    } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        (activity as DashboardActivity).bindingDashboard?.topBar?.backIv?.isEnabled = true
                        Toast.makeText(requireContext(),"Purchase Status Unknown",Toast.LENGTH_SHORT).show()
                        closeProgress()
                    }

                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

                (activity as? DashboardActivity)?.bindingDashboard?.topBar?.backIv?.isEnabled = true
                // The user closed the Play sheet, so the buttons and back navigation are restored.
                closeProgress()

            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                (activity as DashboardActivity).bindingDashboard?.topBar?.backIv?.isEnabled = true
                closeProgress()
            }
        }
        // enablePendingPurchases lets the client accept purchases that complete later; those reach
        // the PENDING branch above.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // Product binding happens only after this asynchronous connect succeeds.
        connectToGooglePlay()
    }
    /**
     * Rebuilds the client on each resume, since onStop ends the connection, then asks Play for
     * existing subscription purchases.
     */
    override fun onResume() {
        super.onResume()
        initializeBillingClient()
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient?.queryPurchasesAsync(queryPurchasesParams, object : PurchasesResponseListener {
            override fun onQueryPurchasesResponse(
                billingResult: BillingResult,
                purchases: MutableList<Purchase>
            ) {
                // Unacknowledged purchases found here are acknowledged too. They reach the server
                // check only if a flow launched earlier left isBtnClick at 1.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in purchases) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                            verifySubPurchase(purchase)
                        }

                    }


                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    (activity as DashboardActivity).bindingDashboard.topBar.backIv.isEnabled = true
                    closeProgress()

                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    (activity as DashboardActivity).bindingDashboard.topBar.backIv.isEnabled = true
                    closeProgress()

                }
            }
        })
    }
    /**
     * Saves the purchase, acknowledges it with Play and, after an OK acknowledgement while
     * isBtnClick is 1, hands the token, first product ID and order ID to hitVerifySubscriptionApi.
     */
    fun verifySubPurchase(purchases: Purchase) {

        val editor = appInfo_sharedPreferences.edit()
        editor.putString(
            "PURCHASE_TOKEN",
            purchases.purchaseToken
        )
        // The "ORDER_ID" key receives the first product ID, such as "1_removeads_monthly", not
        // purchase.orderId.
        editor.putString(
            "ORDER_ID",
            purchases.products[0]
        )
        editor.apply()
        // Built from the same token and first product ID that were just stored.
        val data = VerifySubscriptionModal(purchases.purchaseToken,purchases.products[0])
        // orderId can be null; hitVerifySubscriptionApi turns it into a string, so null is sent as
        // "null".
        val id = purchases.orderId
        val ackPurchaseResult = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()

        // The acknowledgement is asynchronous. A non-OK result has no retry and leaves the spinner
        // in place.
        billingClient?.acknowledgePurchase(ackPurchaseResult) {billingResult ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&  isBtnClick== 1 ){

                // Reset before the network call, so a second OK acknowledgement in the same flow
                // does not start a second server check.
                isBtnClick= 0
                hitVerifySubscriptionApi(data,id)}

        }

        // Log lines only; they run before the acknowledgement callback fires.
        Log.d(ContentValues.TAG, "Purchase Time: " + purchases.purchaseTime)
        Log.d(ContentValues.TAG, "Purchase OrderID: " + purchases.orderId)

    }
    /**
     * Sends the purchase to the verify endpoint through Retrofit's enqueue; on Android its
     * callbacks run on the main thread. Only an HTTP success with success == true continues to
     * createSubscription.
     */
    private fun hitVerifySubscriptionApi(verifySubscriptionModal: VerifySubscriptionModal, id: String?) {
        AppModule.verifyApi.verifySubscription(verifySubscriptionModal).enqueue(object :
            Callback<VerifySubscriptionResponse> {
            override fun onResponse(
                call: Call<VerifySubscriptionResponse>,
                response: Response<VerifySubscriptionResponse>
            ) {
                if (response.isSuccessful){
                    val resData = response.body()
                    Log.d("dfds",resData.toString())
                    if (resData?.success==true){
                        Toast.makeText(requireContext(),"You are a premium user now",Toast.LENGTH_SHORT).show()
                        // The result arrives on createSubSptFlow. Success there marks the app
                        // purchased, re-enables back and shows the cheers dialog.
                        subscriptionViewModel.createSubscription(
                            "Bearer $authToken",
                            id.toString(),click_type )
                    }else{
                        // success false: restores the buttons and shows the server message, which
                        // may be null.
                        closeProgress()
                        Toast.makeText(requireContext(),resData?.message,Toast.LENGTH_SHORT).show()
                    }
                }else{
                    // A non-2xx reply or the failure case below only logs, leaving the spinner
                    // showing and back disabled.
                    Log.d("dfds",response.code().toString())
                }
            }
            override fun onFailure(call: Call<VerifySubscriptionResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }
    /**
     * Restores both plan buttons and hides both spinners, whichever plan was tapped.
     */
    fun closeProgress(){
        binding.monthlySubsButton.visibility = View.VISIBLE
        binding.yearlySubscBtn.visibility = View.VISIBLE
        binding.monthlyProg.visibility = View.GONE
        binding.yearlyProg.visibility = View.GONE
    }

    /**
     * Shows only the dashboard's back icon on a black top bar and hides every other top-bar item.
     * It rebinds that icon to the same three exits as the fragment's own back button.
     */
    private fun setTopBar() {
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.topBar.visibility = View.VISIBLE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.backIv.visibility = View.VISIBLE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.topBar.setBackgroundColor(Color.BLACK)
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.backIv.setBackgroundColor(Color.BLACK)


        (requireActivity() as DashboardActivity).bindingDashboard.topBar.topbarTv.visibility = View.GONE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE

        (requireActivity() as DashboardActivity).bindingDashboard.topBar.purchaseGemsIv.visibility = View.GONE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.gemsCount.visibility = View.GONE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.profileIv.visibility = View.GONE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.dailyRewardIv.visibility = View.GONE
        (requireActivity() as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility = View.GONE

        (requireActivity() as DashboardActivity).bindingDashboard.topBar.topbarHeadingTv.visibility = View.GONE



        (requireActivity() as DashboardActivity).bindingDashboard.topBar.backIv.setOnClickListener {
            // Same exit choice as the fragment back button: ad-block flag, login token and
            // purchased state.
            billingClient?.endConnection()
            if (AdBlockerListener.isAdsBlock && authToken=="" && !DashboardActivity.is_purchased()){
                val intent = Intent(requireContext(),DashboardActivity::class.java)
                intent.putExtra("from_adBlock", "from_adBlock")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.sliding_in_left,R.anim.sliding_out_right)
                activity?.finish()
            }else if (AdBlockerListener.isAdsBlock && authToken!="" && !DashboardActivity.is_purchased()){
                startActivity(Intent(requireContext(),AdsBlockDetectActivity::class.java))
                activity?.overridePendingTransition(R.anim.sliding_in_left,R.anim.sliding_out_right)
                activity?.finish()
            }else{
                startActivity(Intent(requireContext(),DashboardActivity::class.java))
                requireActivity().overridePendingTransition(
                    R.anim.sliding_in_left,
                    R.anim.sliding_out_right
                )
                requireActivity().finishAffinity()
            }
        }


    }
    /**
     * Loads both preference stores and the token, copies the stored colours onto
     * DashboardActivity, and applies each colour only when non-empty. Color.parseColor throws
     * IllegalArgumentException for any non-empty value it cannot parse.
     */
    @SuppressLint("SetTextI18n")
    private fun getValFromSharedPref() {
        sharedPreferences =  requireActivity().getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
        appInfo_sharedPreferences = requireActivity().getSharedPreferences("epic_wallpaper_pref_app_info", Context.MODE_PRIVATE)
        authToken =
            sharedPreferences.getString("token", "").toString()
        // Stored on DashboardActivity's shared fields, so other screens read the values loaded
        // here.
        DashboardActivity.backGroundColor = appInfo_sharedPreferences.getString("backGroundColor", "").toString()
        DashboardActivity.themeColor = appInfo_sharedPreferences.getString("themeColor", "").toString()
        DashboardActivity.textColor = appInfo_sharedPreferences.getString("text_color", "").toString()
        if (DashboardActivity.textColor != ""){
            binding.loginView.loginBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.monthlySubsButton.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.month.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.monthlyRate.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.monthlyDesc.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.headingTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.descTv.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.yearlyRate.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.year.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.yearlySubscBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemSubscBtn.setTextColor(Color.parseColor(DashboardActivity.textColor))
            binding.gemText.setTextColor(Color.parseColor(DashboardActivity.textColor))

        }
        if (DashboardActivity.backGroundColor != ""){

            // SRC_ATOP tints the existing background drawables instead of replacing them.
            binding.scrollView.background.setColorFilter(Color.parseColor(DashboardActivity.backGroundColor), PorterDuff.Mode.SRC_ATOP)
           binding.loginView.login.background.setColorFilter(Color.parseColor(DashboardActivity.backGroundColor), PorterDuff.Mode.SRC_ATOP)

        }
        if (DashboardActivity.themeColor != ""){
            binding.monthlyCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.yearlyCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))
            binding.gemCard.setCardBackgroundColor(Color.parseColor(DashboardActivity.themeColor))

        }

        // The stored "subscribed" value uses click_type's numbers: 1 marks monthly as subscribed,
        // 12 marks yearly. Any other value while purchased keeps the layout's text.
        if (DashboardActivity.is_purchased()) {
            if (appInfo_sharedPreferences.getInt("subscribed", 0) == 1) {
                binding.monthlySubsButton.text = "SUBSCRIBED"
                binding.yearlySubscBtn.text = "SUBSCRIBE\nCancel anytime"

            } else if (appInfo_sharedPreferences.getInt("subscribed", 0) == 12) {
                binding.yearlySubscBtn.text = "SUBSCRIBED"
                binding.monthlySubsButton.text = "SUBSCRIBE\nCancel anytime"
            }

        }
        else {
            binding.monthlySubsButton.text = "SUBSCRIBE\nCancel anytime"
            binding.yearlySubscBtn.text = "SUBSCRIBE\nCancel anytime"
        }



    }
    /**
     * The enabled callback is tied to viewLifecycleOwner, so it is removed when the view is
     * destroyed. Every press ends the billing connection; if the back icon is disabled during a
     * purchase, the press is consumed and nothing else happens.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    billingClient?.endConnection()
                    if ((requireActivity() as DashboardActivity).bindingDashboard.topBar.backIv.isEnabled()){
                        if (AdBlockerListener.isAdsBlock && authToken==""&& !DashboardActivity.is_purchased()){
                            val intent = Intent(requireContext(),DashboardActivity::class.java)
                            intent.putExtra("from_adBlock", "from_adBlock")
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.sliding_in_left,R.anim.sliding_out_right)
                            activity?.finish()
                        }
                        else if (AdBlockerListener.isAdsBlock && authToken!=""&& !DashboardActivity.is_purchased()){
                            val intent = Intent(requireContext(),AdsBlockDetectActivity::class.java)
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.sliding_in_left,R.anim.sliding_out_right)
                            activity?.finish()
                        }else{
                            startActivity(Intent(requireContext(),DashboardActivity::class.java))

                            requireActivity().overridePendingTransition(
                                R.anim.sliding_in_left,
                                R.anim.sliding_out_right
                            )

                            requireActivity().finishAffinity()


                        }


                    }
                }
            })

    }
    /**
     * Ends any billing connection still open and calls servicesRestarts.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient?.endConnection()
        servicesRestarts(requireContext())
    }

    /**
     * Ending the connection here is undone by onResume, which builds a new client.
     */
    override fun onStop() {
        super.onStop()
        billingClient?.endConnection()
    }

    /**
     * Runs before onDestroy, so both servicesRestarts and endConnection can run twice as the
     * fragment goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingClient?.endConnection()
        servicesRestarts(requireContext())
    }

    /**
     * Also calls servicesRestarts, so leaving the screen triggers it from pause, view destruction
     * and destruction.
     */
    override fun onPause() {
        super.onPause()
        servicesRestarts(requireContext())
    }
}
