// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served): signed out; signing
// in with a Google credential succeeds when it carries an ID token (only a test-set Google account gives one).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseAuth private constructor() {
    /**
     * Any non-null token succeeds; nothing is verified with Firebase.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        if (credential.idToken != null) Task(AuthResult(), null)
        else Task(null, IllegalArgumentException("Given String is empty or null"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

class AuthResult internal constructor()

open class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
