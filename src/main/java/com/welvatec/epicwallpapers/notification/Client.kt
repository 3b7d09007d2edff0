/*
 * Builds a Retrofit instance that uses Gson for bodies. Each call creates a new instance, and
 * nothing is cached.
 */
package com.welvatec.epicwallpapers.notification

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Client {
    /**
     * The system property epic.server, when set, takes the place of the given base URL.
     */
    fun getRetrofit(url: String): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("epic.server") ?: url)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
