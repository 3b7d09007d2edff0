package com.welvatec.epicwallpapers.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.welvatec.epicwallpapers.R
import com.welvatec.epicwallpapers.StubServerTest
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity
import com.welvatec.epicwallpapers.ui.fragment.auth.ForgotPasswordFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.LoginFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.ResetPasswordFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.SignUpFragment
import com.welvatec.epicwallpapers.ui.fragment.auth.UpdatePasswordFragment
import com.welvatec.epicwallpapers.ui.fragment.profile.EditProfileFragment
import com.welvatec.epicwallpapers.ui.fragment.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** Base of the account and request tests: a dashboard hosting one fragment, a signed-in user, server look-ups. */
abstract class ScreenTest : StubServerTest() {
    val app = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("epic_wallpaper_pref", 0)
    lateinit var dashboard: DashboardActivity

    /** A fresh user on the server, signed in on the device the way the login collector stores it. */
    fun signIn(gems: Int = 0, password: String = "password123"): String {
        val email = "u${next.incrementAndGet()}.${System.nanoTime()}@example.com"
        val id = server.addUser("Test", "User", email, password, gems)
        prefs.edit().putString("token", server.tokenFor(email)).putInt("userId", id).putString("id", "$id")
            .putString("email", email).commit()
        return email
    }

    fun <F : Fragment> open(fragment: F): F {
        // Today's reward dialog counts as seen, so Home starts no reward timer before it is replaced.
        app.getSharedPreferences("epic_wallpaper_pref_app_info", 0).edit()
            .putString("today_date", SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())).commit()
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.supportFragmentManager.beginTransaction().replace(R.id.container_view, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(dashboard).nextStartedActivity != null) Unit
        return fragment
    }

    fun shows(text: String, v: View = dashboard.window.decorView): Boolean =
        (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { shows(text, v.getChildAt(it)) })

    fun next(a: Activity = dashboard): String? = shadowOf(a).nextStartedActivity?.component?.className

    fun confirm() = ((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()

    /** A call to the stub server's API outside the app, to read its state. */
    fun call(method: String, path: String, token: String? = null, json: String? = null): Pair<Int, String> {
        val c = URL(server.baseUrl() + "api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        json?.let { c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.write(it.toByteArray()) }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.readBytes()?.decodeToString() ?: ""
        return c.responseCode to body
    }

    fun canLogin(email: String, password: String) = call("POST", "login", json = """{"email":"$email","password":"$password"}""").first == 200

    companion object { val next = AtomicInteger() }
}

/** Account jobs and settings, each through the app's own screens against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : ScreenTest() {

    /** a wrong password is refused, the right one stores the token and not the password, a throttled login shows its dialog. */
    @Test
    fun emailLogin() {
        val email = signIn().also { prefs.edit().clear().commit() }
        val login = open(LoginFragment())
        fun attempt(password: String) {
            login.binding.emailEt.setText(email)
            login.binding.passwordEt.setText(password)
            login.binding.loginBtn.performClick()
        }
        attempt("wrong-pass")
        runUntil { shows("Credentials are wrong.") }
        assertEquals("", prefs.getString("token", ""))
        attempt("password123")
        runUntil { prefs.getString("token", "") != "" }
        assertEquals(email, prefs.getString("email", ""))
        assertFalse(prefs.contains("password"))
        server.blockLogin(email)
        attempt("password123")
        runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    /** the signed-in Google account logs in through google-login, also one without a display name. */
    @Test
    fun googleLogin() {
        try {
            for (account in listOf(GoogleSignInAccount("g-42", "g42@example.com", "Gina Lopez", "id-token"),
                    GoogleSignInAccount("g-43", "g43@example.com", null, "id-token"))) {
                GoogleSignIn.setTestAccount(account)
                prefs.edit().remove("token").commit()
                val login = open(LoginFragment())
                login.binding.googleBtn.performClick()
                val request = shadowOf(dashboard).nextStartedActivityForResult
                shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, Intent())
                runUntil { prefs.getString("token", "") != "" }
                assertEquals(account.email, prefs.getString("email", ""))
            }
        } finally {
            GoogleSignIn.setTestAccount(null)
        }
    }

    /** a short password is refused before any request; five good fields register the user. */
    @Test
    fun signUp() {
        val signUp = open(SignUpFragment())
        val email = "new.${System.nanoTime()}@example.com"
        with(signUp.binding) {
            fnameEt.setText("Sam"); lnameEt.setText("Reed"); emailEt.setText(email)
            passwordEt.setText("short"); confPassEt.setText("short")
            signUpBtn.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(canLogin(email, "short"))
            passwordEt.setText("longenough1"); confPassEt.setText("longenough1")
            signUpBtn.performClick()
        }
        runUntil { canLogin(email, "longenough1") }
    }

    /** the reset mail is requested and the dashboard reopens. */
    @Test
    fun forgotPassword() {
        val email = signIn().also { prefs.edit().clear().commit() }
        val forgot = open(ForgotPasswordFragment())
        forgot.binding.emailEt.setText(email)
        forgot.binding.sendBtn.performClick()
        runUntil { shows("Reset password mail sends successfully.") }
        assertEquals(DashboardActivity::class.java.name, next())
    }

    /** the forced reset sets the new password on the server. */
    @Test
    fun resetPassword() {
        val email = signIn()
        val reset = open(ResetPasswordFragment())
        reset.binding.newPasswordEt.setText("brandnew12")
        reset.binding.confPasswordEt.setText("brandnew12")
        reset.binding.applyChangesBtn.performClick()
        runUntil { canLogin(email, "brandnew12") }
        runUntil { reset.binding.confirmPassView.visibility == View.VISIBLE }
    }

    /** changing the password needs the old one; the new one works at the next login. */
    @Test
    fun updatePassword() {
        val email = signIn()
        val update = open(UpdatePasswordFragment())
        update.binding.passwordEt.setText("password123")
        update.binding.newPasswordEt.setText("changed123")
        update.binding.confPasswordEt.setText("changed123")
        update.binding.applyChangesBtn.performClick()
        runUntil { canLogin(email, "changed123") }
    }

    /** names and phone are saved on the server. */
    @Test
    fun editProfile() {
        signIn()
        val edit = open(EditProfileFragment())
        runUntil { edit.binding.emailEt.text.isNotEmpty() }
        edit.binding.fnameEt.setText("Zoe"); edit.binding.lnameEt.setText("Park"); edit.binding.phoneEt.setText("5550199")
        edit.binding.applyChangesBtn.performClick()
        runUntil { call("GET", "profiles", prefs.getString("token", "")).second.let { "Zoe" in it && "5550199" in it } }
    }

    /** deleting the account marks it for deletion on the server and logs the user out. */
    @Test
    fun deleteAccount() {
        val email = signIn()
        val token = prefs.getString("token", "")
        val setting = open(SettingFragment())
        setting.binding.deleteAccountTv.performClick()
        confirm()
        runUntil { prefs.getString("token", "") == "" }
        assertEquals(401, call("GET", "profiles", token).first)
        assertTrue(call("POST", "login", json = """{"email":"$email","password":"password123"}""").second.contains("\"destroy_request\":true"))
    }

    /** logging out revokes the token and clears the session. */
    @Test
    fun logout() {
        signIn()
        val token = prefs.getString("token", "")
        open(SettingFragment())
        dashboard.bindingDashboard.topBar.logout.performClick()
        confirm()
        runUntil { prefs.getString("token", "") == "" }
        assertEquals(401, call("GET", "profiles", token).first)
        assertEquals(DashboardActivity::class.java.name, next())
    }

    /** the settings hub opens its links and flips the switch's pref, and the anti-freeze dialog's. */
    @Test
    fun settingsHub() {
        signIn()
        val setting = open(SettingFragment())
        setting.binding.antifreezeSwitch.isChecked = !setting.binding.antifreezeSwitch.isChecked
        assertEquals(setting.binding.antifreezeSwitch.isChecked, prefs.getBoolean("V_12_COMPATIBILITY", false))
        setting.binding.antiFreezeTv.performClick()
        val freeze = ShadowAlertDialog.getLatestAlertDialog().findViewById<android.widget.CompoundButton>(R.id.antifreeze_switch)
        freeze.isChecked = true; freeze.isChecked = false
        assertFalse(prefs.getBoolean("V_12_COMPATIBILITY", true))
        runUntil { setting.banner1_url != "" }
        setting.binding.sideBanner1.performClick()
        assertEquals(setting.banner1_url, shadowOf(dashboard).nextStartedActivity.dataString)
        setting.binding.editProfileTv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.container_view) is EditProfileFragment)
    }
}
