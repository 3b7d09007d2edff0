package com.welvatec.epicwallpapers.ui.fragment.auth

import android.content.Context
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

class LoginResultCollector(
    private val fragment: LoginFragment,
    private val scope: CoroutineScope
) : FlowCollector<ResponsesResult<LoginResponse>> {

    override suspend fun emit(value: ResponsesResult<LoginResponse>) {
        when (value) {
            is ResponsesResult.Loading -> {
                fragment.binding.googleBtn.visibility = View.GONE
                fragment.binding.prog1.visibility = View.VISIBLE
            }

            is ResponsesResult.Success -> {
                fragment.binding.googleBtn.visibility = View.VISIBLE
                fragment.binding.prog1.visibility = View.GONE

                println("Login all response : $value")

                when {
                    value.value.metadata?.responseCode == 200 -> {
                        val responseData = value.value
                        val deviceData = responseData.payload?.user

                        println("Login all response : ${responseData.payload?.user!!.device}")

                        val pref = fragment.requireActivity()
                            .getSharedPreferences("epic_wallpaper_pref", Context.MODE_PRIVATE)
                        val prefs = fragment.appInfo_sharedPreferences
                        val preferenceEditor2 = prefs.edit()
                        val preferenceEditor = pref.edit()

                        if (responseData.payload?.destroyRequest == true) {
                            fragment.showDialog(responseData.payload?.token.toString())

                        } else {

                            // Replace / put the auth key string to shared pref
                            preferenceEditor.putString(
                                "token",
                                responseData.payload?.token
                            )

                            preferenceEditor2.putString(
                                "token",
                                responseData.payload?.token
                            )
                            preferenceEditor2.apply()
                            if (deviceData != null) {
                                preferenceEditor.putString("id", deviceData.id.toString())
                                preferenceEditor.putInt("userId", deviceData.id!!)
                                preferenceEditor.putString(
                                    "name",
                                    deviceData.firstName.plus(" ").plus(deviceData.lastName)
                                )
                                preferenceEditor.putString("email", deviceData.email.toString())
                                preferenceEditor.putString(
                                    "password",
                                    fragment.binding.passwordEt.text.toString()
                                )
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
                                scope.async {
                                    fragment.checkDevicePayloadData(responseData.payload)
                                }.await()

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
