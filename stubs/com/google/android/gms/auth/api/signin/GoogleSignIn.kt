// Stand-in for Google Sign-In (play-services-auth), which needs Google Play services: signed out,
// so a sign-in ends cancelled (ApiException 12501), unless a test's own call to
// GoogleSignIn.setTestAccount has set the account that signs in.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object GoogleSignIn {
    private var account: GoogleSignInAccount? = null

    /** Test hook: the account a sign-in returns; null signs out. */
    @JvmStatic
    fun setTestAccount(account: GoogleSignInAccount?) {
        this.account = account
    }

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        account?.let { Task(it, null) } ?: Task(null, ApiException(12501))

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = account
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
}

class GoogleSignInAccount(val id: String?, val email: String?, val displayName: String?, val idToken: String?)

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        /**
         * Asks for no token; a sign-in yields whatever idToken the test account was built with.
         */
        fun requestIdToken(serverClientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
