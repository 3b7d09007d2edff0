/*
 * Turns the user's subscription purchases into app state once billing setup succeeds: the
 * isAdBlock preference, is_purchased and purchaseTime on DashboardActivity, the top-bar icons and
 * a cancelSubscription request. A subscription query on the given client leads to a second one on
 * the fragment's billingClient, and only that second result is examined. Purchases are classified
 * by state, the first acknowledged one ends the scan, and banner ads are then set up on the main
 * thread.
 */
package com.welvatec.epicwallpapers.ui.fragment.home

import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.is_purchased
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity.Companion.purchaseTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubscriptionBillingListener(
    private val finalBillingClient: BillingClient,
    private val fragment: HomeFragment
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            finalBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { billingResult1: BillingResult, list: List<Purchase> ->
                handleFirstPurchaseQuery(billingResult, fragment, billingResult1, list)
            }
        }
    }

    private fun handleFirstPurchaseQuery(
        billingResult: BillingResult,
        fragment: HomeFragment,
        billingResult1: BillingResult,
        list: List<Purchase>
    ) {
        // billingResult is the setup result, which the caller has already checked as OK, so the
        // second query always runs when the first callback arrives.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            fragment.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { billingResult11: BillingResult, list1: List<Purchase> ->
                handleSubsPurchases(fragment, billingResult11, list1)
            }
        }
    }

    private fun handleSubsPurchases(
        fragment: HomeFragment,
        billingResult1: BillingResult,
        list: List<Purchase>
    ) {
        // A non-OK response leaves every flag and preference untouched and skips the ad setup
        // calls.
        if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
            if (list.size > 0) {
                for (purchase in list) {
                    // Branch order matters: an unacknowledged PURCHASED entry is treated as not
                    // yet subscribed and passed to verifySubPurchase, so only acknowledged
                    // purchases reach the last branch.
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        // The core-ktx edit applies by default, so the value changes in memory at
                        // once and reaches disk later.
                        fragment.appInfo_sharedPreferences.edit { putString("isAdBlock", "yes") }
                        is_purchased = false
                        fragment.verifySubPurchase(purchase)
                    } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        // Pending and unspecified purchases both clear the subscription and show a
                        // short toast; requireContext throws if the fragment is detached when the
                        // callback arrives.
                        is_purchased = false
                        fragment.appInfo_sharedPreferences.edit { putString("isAdBlock", "yes") }
                        Toast.makeText(
                            fragment.requireContext(),
                            "Purchase is Pending. Please complete Transaction",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        is_purchased = false
                        fragment.appInfo_sharedPreferences.edit { putString("isAdBlock", "yes") }
                        Toast.makeText(
                            fragment.requireContext(),
                            "Purchase Status Unknown",
                            Toast.LENGTH_SHORT
                        ).show()


                    } else if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        is_purchased = false
                        fragment.appInfo_sharedPreferences.edit { putString("isAdBlock", "yes") }
                        fragment.subscriptionViewModel.cancelSubscription(
                            "Bearer ${fragment.authToken}"
                        )
                    }  else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // The host activity must be a DashboardActivity, or the casts below throw.
                        if (purchase.isAcknowledged) {
                            fragment.appInfo_sharedPreferences.edit { putString("isAdBlock", "no") }
                            is_purchased = true
                            purchaseTime = purchase.purchaseTime
                            val packageName: String = purchase.packageName

                            fragment.apply {
                                if (is_purchased) {
                                    (activity  as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility = View.VISIBLE
                                    (activity  as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.GONE




                                }else{
                                    (activity  as DashboardActivity).bindingDashboard.topBar.inAppIv.visibility = View.VISIBLE
                                    (activity  as DashboardActivity).bindingDashboard.topBar.subscribedLottie.visibility = View.INVISIBLE


                                }
                            }
                            // Stops at the first acknowledged purchase, so later entries cannot
                            // reset the flags; for example, [PENDING, acknowledged] ends with
                            // is_purchased true and isAdBlock "no", and [acknowledged, PENDING]
                            // never visits the pending entry.
                            break
                        }
                    }
                }
                // Launched only after the loop has finished writing is_purchased and isAdBlock,
                // and dispatched to the main thread; a GlobalScope job is not cancelled along with
                // the fragment.
                GlobalScope.launch(Dispatchers.Main) {

                    fragment.setBannerAds()
                    fragment.createAppLovinBannerAd()

                }
            } else {
                // An empty purchase list counts as unsubscribed: ads are turned back on,
                // is_purchased is cleared and a cancelSubscription request is sent with the
                // fragment's bearer token before the ads are set up.
                fragment.appInfo_sharedPreferences.edit { putString("isAdBlock", "yes") }
                is_purchased = false
                fragment.subscriptionViewModel.cancelSubscription(
                    "Bearer ${fragment.authToken}"
                )


                GlobalScope.launch(Dispatchers.Main) {
                    fragment.setBannerAds()
                    fragment.createAppLovinBannerAd()
                }
            }
        }
    }
    /**
     * Does nothing, so a dropped connection is not retried and the flags keep their last values.
     */
    override fun onBillingServiceDisconnected() {
    }
}
