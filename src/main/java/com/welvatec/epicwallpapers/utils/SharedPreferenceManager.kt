/*
 * Keeps one instance for the whole process over the SharedPref.SHARED_PREF_NAME preferences, and
 * it stores one string under timer_count.
 */
package com.welvatec.epicwallpapers.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the playlist wallpaper's rotation interval, in milliseconds as text, for the wallpaper
 * services.
 */
class SharedPreferenceManager private constructor(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * One minute until a playlist is applied with its own interval.
     */
    fun getTimerCount(): String =
        sharedPreferences.getString(TIMER_COUNT, "60000").toString()

    fun setTimerCount(milliseconds: String) {
        // apply() writes to disk in the background, but reads through this object see the new
        // value at once.
        sharedPreferences.edit().putString(TIMER_COUNT, milliseconds).apply()
    }

    companion object {
        private const val TIMER_COUNT = "timer_count"
        private var instance: SharedPreferenceManager? = null

        @JvmStatic
        fun getInstance(context: Context): SharedPreferenceManager {
            if (instance == null) {
                // The application context is kept, so an Activity passed in is never held by the
                // singleton.
                instance = SharedPreferenceManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
