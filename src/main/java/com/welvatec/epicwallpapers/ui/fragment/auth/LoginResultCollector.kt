/*
 * Turns each login result emitted by a flow into screen updates, stored session data and
 * navigation for LoginFragment, with one collector for the credential login and one for the Google
 * login. Both collectors read and write the fragment's binding, its appInfo_sharedPreferences and
 * the epic_wallpaper_pref preferences, and set the static subscription flag on DashboardActivity.
 * A Loading result swaps a login button for a progress view, and Success or Failure swaps it back.
 * Only a Success whose metadata code is 200 stores data. Preferences are applied before a server
 * call is awaited, and navigation runs only after that await returns.
 */
package com.welvatec.epicwallpapers.ui.fragment.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.common.ResponsesResult
import com.welvatec.epicwallpapers.data.model.LoginResponse
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.utils.replaceFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the credential login flow. It holds the fragment, to reach its views, preferences
 * and navigation helpers, and the scope in which the post-login app info request is awaited.
 */
class loginResponseCollector(
    private val fragment: LoginFragment,
    private val scope: CoroutineScope
) : FlowCollector<ResponsesResult<LoginResponse>> {

    override suspend fun emit(value: ResponsesResult<LoginResponse>) {
        val binding = fragment.binding

        when (value) {

            is ResponsesResult.Loading -> {
                // When the fragment's isGoogle flag is true, Loading changes nothing here, but
                // Success and Failure below still reset loginBtn and prog.
                if (fragment.isGoogle) return

                binding.loginBtn.visibility = View.GONE
                binding.prog.visibility = View.VISIBLE
            }

            is ResponsesResult.Success -> {

                // The button comes back on every Success, even when the checks below return early.
                binding.loginBtn.visibility = View.VISIBLE
                binding.prog.visibility = View.GONE

                println("Login all response : $value")

                // Missing metadata or any code other than 200 ends handling silently, so nothing
                // is stored and no navigation happens.
                val metadata = value.value.metadata ?: return
                if (metadata.responseCode != 200) return

                println("Login all response : ${metadata.responseCode}")

                val payload = value.value.payload
                val user = payload?.user

                val ep = fragment.requireActivity().getSharedPreferences(
                    "epic_wallpaper_pref",
                    Context.MODE_PRIVATE
                )

                val appInfo_ep = fragment.appInfo_sharedPreferences
                val appInfo_editor = appInfo_ep.edit()
                val editor = ep.edit()

                // A null payload ends here, after the editors are created but before anything is
                // written.
                if (payload == null) return

                // A destroyRequest payload only opens the fragment's dialog with the token as
                // text, and no preference is written. A null token becomes the text null through
                // toString.
                if (payload.destroyRequest == true) {
                    fragment.showDialog(payload.token.toString())
                    return
                }

                // Android's putString with a null value removes the key, so a null token clears
                // any stored token in both preference files.
                editor.putString("token", payload.token)
                appInfo_editor.putString("token", payload.token)
                // The appInfo copy is applied at once, so it persists even if the user check below
                // returns. The epic_wallpaper_pref token is only committed by editor.apply further
                // down.
                appInfo_editor.apply()

                if (user == null) return

                // From here user.id must be non-null, or the !! throws before either remaining
                // editor is applied.
                editor.putString("id", user.id.toString())
                editor.putInt("userId", user.id!!)
                // A string template writes null as the text null, so a missing last name is stored
                // with the word null after the first name.
                editor.putString("name", "${user.firstName} ${user.lastName}")
                editor.putString("email", user.email.toString())
                editor.putString("app_purchased", user.appPurchased.toString())
                // A null gems value removes the stored gems key rather than storing text.
                editor.putString("gems", user.gems?.toString())

                val gson = Gson()
                // role_list is written only for a non-empty list, so an empty roles list leaves
                // any earlier stored list in place. The roles are copied into an ArrayList and
                // saved as a JSON array.
                if (user.roles.isNotEmpty()) {
                    editor.putString("role_list", gson.toJson(ArrayList(user.roles)))
                }

                val gson1 = Gson()
                val ep1 = fragment.appInfo_sharedPreferences
                val editor1 = ep1.edit()
                val subscription = user.subscription
                // With no subscription, editor1 is applied with no changes, so the earlier
                // subscribed value and the DashboardActivity flag both stay as they were.
                if (subscription != null) {
                    editor.putString("subscription_data", gson1.toJson(user.subscription))
                    // Only monthly (1) and yearly (12) periods count as a store subscription
                    when (subscription.period!!) {
                        // Example: period 12 stores subscribed = 12 and clears fromAdminSubs,
                        // while period 3 falls to else, stores 0 and sets fromAdminSubs. A null
                        // period throws at the !! above.
                        1,12 -> {
                            editor1.putInt("subscribed", subscription.period!!)
                            DashboardActivity.fromAdminSubs = false
                        }
                        else -> {
                            DashboardActivity.fromAdminSubs = true
                            editor1.putInt("subscribed", 0)
                        }
                    }
                }
                editor1.apply()

                // The device token is stored only when the fragment holds a non-empty one, so an
                // empty value keeps the previous device_token.
                if (fragment.deviceToken != "") {
                    editor.putString("device_token", fragment.deviceToken)
                }

                // Applied before the app info request, so the stored session is already in the
                // preferences when that request and the navigation below run.
                editor.apply()

                // await suspends emit until the block returns, so navigation waits for getAppInfo,
                // which receives the stored token prefixed with Bearer.
                scope.async {
                    fragment.homeViewModel.getAppInfo("Bearer " + payload.token)
                }.await()

                // Branches are tried in order. from_page reward_auth or empty goes to the
                // dashboard, then fob, then the fragment's from_adBlock field each choose between
                // password reset and in-app purchase, and any other case resets the password only
                // when resetsPassword is exactly false. Example: from_page other, from_adBlock
                // empty and resetsPassword null reach else and open the dashboard.
                when {
                    fragment.from_page == "reward_auth" || fragment.from_page == "" -> {
                        fragment.goToDashboard()
                    }

                    fragment.from_page == "fob" -> {
                        // Only an explicit false opens ResetPasswordFragment, and true or null
                        // leads to the in-app purchase screen.
                        if (user.resetsPassword == false) {
                            val resetPasswordFragment = ResetPasswordFragment()
                            val args = Bundle()
                            args.putString("from_onBoard", "fob")
                            resetPasswordFragment.arguments = args

                            // The fragment is replaced directly through the activity's fragment
                            // manager with slide animations, unlike the branches that use
                            // replaceFragment with a tag.
                            fragment.requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    android.R.anim.slide_in_left,
                                    android.R.anim.slide_out_right
                                )
                                .replace(R.id.container_view, resetPasswordFragment)
                                .commit()
                        } else {
                            fragment.replaceFragment(
                                "IN_APP_PURCHASE_FRAGMENT",
                                R.id.container_view,
                                ""
                            )
                        }
                    }

                    // This branch is checked only when from_page matched neither earlier branch,
                    // and it reads from_adBlock, a separate field from from_page.
                    fragment.from_adBlock == "from_adBlock" -> {
                        if (user.resetsPassword == false) {
                            val resetPasswordFragment = ResetPasswordFragment()
                            val args = Bundle()
                            args.putString("from_adBlock", "from_adBlock")
                            resetPasswordFragment.arguments = args

                            fragment.requireActivity().supportFragmentManager.beginTransaction()
                                .setCustomAnimations(
                                    android.R.anim.slide_in_left,
                                    android.R.anim.slide_out_right
                                )
                                .replace(R.id.container_view, resetPasswordFragment)
                                .commit()
                        } else {
                            fragment.replaceFragment(
                                "IN_APP_PURCHASE_FRAGMENT",
                                R.id.container_view,
                                ""
                            )
                        }
                    }

                    // Any other origin still forces a password reset when resetsPassword is false,
                    // here by the RESET_PASSWORD_FRAGMENT tag instead of a direct transaction.
                    user.resetsPassword == false -> {
                        fragment.replaceFragment(
                            "RESET_PASSWORD_FRAGMENT",
                            R.id.container_view,
                            ""
                        )
                    }

                    else -> {
                        fragment.goToDashboard()
                    }
                }
            }

            is ResponsesResult.Failure -> {

                // Every failure restores the button before a message is chosen.
                binding.loginBtn.visibility = View.VISIBLE
                binding.prog.visibility = View.GONE

                // Codes 400, 500 and 422 are matched first, so a network error carrying one of
                // those codes gets that code's message. Other codes show Network Issue if flagged,
                // then the 404 message, and any remaining code shows nothing.
                when (value.errorCode) {
                    400 -> fragment.showLoginDialog()

                    500 -> Snackbar.make(
                        binding.root,
                        "Inter server error",
                        Snackbar.LENGTH_LONG
                    ).show()

                    422 -> Snackbar.make(
                        binding.root,
                        "Credentials are wrong.",
                        Snackbar.LENGTH_LONG
                    ).show()

                    else -> {
                        if (value.isNetworkError) {
                            Snackbar.make(binding.root, "Network Issue", Snackbar.LENGTH_LONG).show()
                        } else if (value.errorCode == 404) {
                            Snackbar.make(binding.root, "Credentials does not match", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Collector for the Google sign-in flow. It stores the same keys as the credential collector but
 * drives googleBtn and prog1, has no isGoogle check, and awaits a device payload check instead of
 * the app info request.
 */
class googleLoginResponseCollector(
    private val fragment: LoginFragment,
    private val scope: CoroutineScope
) : FlowCollector<ResponsesResult<LoginResponse>> {

    override suspend fun emit(value: ResponsesResult<LoginResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {
                // Loading always hides googleBtn here, with no isGoogle condition.
                fragment.binding.googleBtn.visibility = View.GONE
                fragment.binding.prog1.visibility = View.VISIBLE
            }

            is ResponsesResult.Success -> {
                fragment.binding.googleBtn.visibility = View.VISIBLE
                fragment.binding.prog1.visibility = View.GONE

                println("Login all response : $value")

                when {
                    // Only a 200 code acts, because the when has no other branch. Missing metadata
                    // or any other code leaves the button restored and nothing stored.
                    value.value.metadata?.responseCode == 200 -> {
                        val responseData = value.value
                        val deviceData = responseData.payload?.user

                        println("Login all response : ${responseData.payload?.user?.device}")

                        val pref = fragment.requireActivity()
                            .getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
                        val prefs = fragment.appInfo_sharedPreferences
                        val preferenceEditor2 = prefs.edit()
                        val preferenceEditor = pref.edit()

                        // destroyRequest true shows the dialog with the token text and skips
                        // storing and navigation.
                        if (responseData.payload?.destroyRequest == true) {
                            fragment.showDialog(responseData.payload?.token.toString())

                        } else {

                            // Replace / put the auth key string to shared pref
                            preferenceEditor.putString(
                                "token",
                                responseData.payload?.token
                            )

                            // The appInfo token is applied immediately, before the user check, so
                            // it survives a null user. The other editor's token is committed only
                            // inside the deviceData branch by preferenceEditor.apply.
                            preferenceEditor2.putString(
                                "token",
                                responseData.payload?.token
                            )
                            preferenceEditor2.apply()
                            // deviceData holds the payload's user, and a null user ends handling
                            // with no navigation.
                            if (deviceData != null) {
                                preferenceEditor.putString("id", deviceData.id.toString())
                                // id must be non-null here, or the !! throws before either editor
                                // in this branch is applied.
                                preferenceEditor.putInt("userId", deviceData.id!!)
                                preferenceEditor.putString(
                                    "name",
                                    deviceData.firstName.plus(" ").plus(deviceData.lastName)
                                )
                                preferenceEditor.putString("email", deviceData.email.toString())
                                preferenceEditor.putString(
                                    "app_purchased",
                                    deviceData.appPurchased.toString()
                                )
                                preferenceEditor.putString("gems", deviceData.gems?.toString())
                                val gson = Gson()
                                //Convert to String using Gson
                                if (deviceData.roles.isNotEmpty()) {

                                    val json: String = gson.toJson(ArrayList(deviceData.roles))
                                    preferenceEditor.putString("role_list", json)
                                }
                                val gsonSubscription = Gson()
                                val preferences =
                                    fragment.appInfo_sharedPreferences // getting the shared preference
                                val preferenceEditor1 =
                                    preferences.edit() // creating an preference editor
                                // Same period rule as the credential collector: 1 or 12 stores
                                // that period, and anything else stores 0 and sets fromAdminSubs
                                // to true through setFromAdminSubs. A null period throws at the
                                // !!, and with no subscription preferenceEditor1 is applied with
                                // no changes.
                                responseData.payload?.user?.subscription?.let {
                                    val jsonSubscription: String = gsonSubscription.toJson(it)
                                    preferenceEditor.putString("subscription_data", jsonSubscription)
                                    if (it.period!! == 1 || it.period!! == 12) {
                                        preferenceEditor1.putInt(
                                            "subscribed", it.period!!
                                        )
                                        DashboardActivity.setFromAdminSubs(false)
                                    } else {
                                        DashboardActivity.setFromAdminSubs(true)
                                        preferenceEditor1.putInt("subscribed", 0)
                                    }
                                }
                                preferenceEditor1.apply()

                                if (fragment.deviceToken != "") {
                                    preferenceEditor.putString("device_token", fragment.deviceToken)
                                }
                                preferenceEditor.apply()
                                // Waits for checkDevicePayloadData, given the whole payload, to
                                // return before choosing where to go.
                                scope.async {
                                    fragment.checkDevicePayloadData(responseData.payload)
                                }.await()

                                // Routing here reads only from_page. reward_auth, empty and
                                // unknown values open the dashboard, while fob and from_adBlock
                                // open the in-app purchase screen with no password reset check.
                                if (fragment.from_page == "reward_auth") {
                                    fragment.goToDashboard()
                                } else if (fragment.from_page == "") {
                                    fragment.goToDashboard()
                                }else if (fragment.from_page == "fob") {
                                    fragment.replaceFragment(
                                        "IN_APP_PURCHASE_FRAGMENT",
                                        R.id.container_view, ""
                                    )
                                }
                            else if (fragment.from_page == "from_adBlock") {
                                    fragment.replaceFragment(
                                        "IN_APP_PURCHASE_FRAGMENT",
                                        R.id.container_view, ""
                                    )
                                }
                                else {

                                    fragment.goToDashboard()
                                }

                            }
                        }


                    }
                }

            }

            is ResponsesResult.Failure -> {
                fragment.binding.googleBtn.visibility = View.VISIBLE
                fragment.binding.prog1.visibility = View.GONE
                // Same message order as the credential collector: codes 400, 500 and 422, then the
                // network flag, then 404. Any other code shows nothing.
                if (value.errorCode == 400) {
                    fragment.showLoginDialog()
                } else if (value.errorCode == 500) {
                    Snackbar.make(
                        fragment.binding.root,
                        "Inter server error",
                        Snackbar.LENGTH_LONG
                    ).show()

                } else if (value.errorCode == 422) {
                    Snackbar.make(
                        fragment.binding.root,
                        "Credentials are wrong.",
                        Snackbar.LENGTH_LONG
                    ).show()


                } else if (value.isNetworkError) {
                    Snackbar.make(fragment.binding.root, "Network Issue", Snackbar.LENGTH_LONG)
                        .show()

                } else if (value.errorCode == 404) {

                    Snackbar.make(
                        fragment.binding.root,
                        "Credentials does not match",
                        Snackbar.LENGTH_LONG
                    ).show()


                }
            }
        }
    }
}
