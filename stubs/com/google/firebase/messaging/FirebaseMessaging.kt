// Stand-in for Firebase Cloud Messaging: no push service; the device token is a fixed local value.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Task(TOKEN, null)

    companion object {
        const val TOKEN = "stand-in-device-token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
