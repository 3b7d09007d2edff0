// Stand-in for Firebase's FirebaseApp: there is no Firebase project to start.
package com.google.firebase

import android.content.Context

object FirebaseApp {
    @JvmStatic
    fun initializeApp(context: Context) {
    }
}
