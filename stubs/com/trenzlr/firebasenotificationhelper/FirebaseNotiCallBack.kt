// Stand-in for trenzlr firebase-notification-helper's callback interface (library not served);
// the app sends its pushes through its own notification package.
package com.trenzlr.firebasenotificationhelper

interface FirebaseNotiCallBack {
    fun success(s: String?)
    fun fail(s: String?)
}
