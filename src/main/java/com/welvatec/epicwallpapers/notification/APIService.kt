/*
 * Retrofit interface with a single call: the Sender, serialized by the converter as JSON, is
 * posted to fcm/send relative to the base URL.
 */
package com.welvatec.epicwallpapers.notification

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The push to the admin device: a POST of the message to fcm/send.
 */
interface APIService {
    @Headers("Content-Type:application/json")
    @POST("fcm/send")
    fun sendNotification(@Body body: Sender): Call<Response?>?
}
