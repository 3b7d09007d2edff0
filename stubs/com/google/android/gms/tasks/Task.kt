// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), used by the sign-in,
// Firebase Auth and Firebase Messaging stand-ins: a task that is already complete; listeners run
// on the main looper, as the real ones do.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<T>(private val value: T?, private val error: Exception?) {
    val isSuccessful: Boolean get() = error == null

    val exception: Exception? get() = error

    @Suppress("UNCHECKED_CAST")
    val result: T get() = if (error == null) value as T else throw IllegalStateException(error)

    fun <X : Throwable> getResult(type: Class<X>): T {
        if (error != null && type.isInstance(error)) throw type.cast(error)!!
        return result
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (error != null) Handler(Looper.getMainLooper()).post { listener.onFailure(error) }
        return this
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
