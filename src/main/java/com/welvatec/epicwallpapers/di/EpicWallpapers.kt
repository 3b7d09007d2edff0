/*
 * Application class for which Hilt generates its component, and which holds process-wide
 * singletons: its own instance in a static field, Picasso's global instance and a lazily built
 * video caching proxy. onCreate assigns instance, so instance, getApplicationContext and AppModule
 * must not be used before it runs. getProxy builds the proxy on its first call and returns that
 * same object afterwards.
 */
package com.welvatec.epicwallpapers.di

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.danikula.videocache.HttpProxyCacheServer
import com.welvatec.epicwallpapers.utils.receiver.ConnectivityReceiver
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class EpicWallpapers : Hilt_EpicWallpapers(){
    companion object{
        lateinit var instance : EpicWallpapers // instance of application for any of helpers
            private set

        fun getApplicationContext() : Context
        {
            return instance.applicationContext
        }

        /**
         * The cast requires the given context's application to be EpicWallpapers; the first call
         * creates the proxy and stores it on the application, and later calls return the stored
         * one.
         */
        fun getProxy(context: Context): HttpProxyCacheServer {
            val app: EpicWallpapers = context.applicationContext as EpicWallpapers
            var proxy: HttpProxyCacheServer?
            if (app.proxy == null) {
                proxy = app.newProxy()
                app.proxy = proxy
            }
            return app.proxy!!
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Secondary dex files are installed only after super.attachBaseContext has given the
        // application its base context.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this // initializing application instance

        val builder = Picasso.Builder(this)
        builder.downloader(
            OkHttp3Downloader(
                this
            )
        )
        val built = builder.build()
        built.setIndicatorsEnabled(false)
        built.isLoggingEnabled = true
        // Picasso accepts a singleton only once and only before a default one exists, otherwise it
        // throws IllegalStateException, so this has to stay early in onCreate.
        Picasso.setSingletonInstance(built)

    }

    private var proxy: HttpProxyCacheServer? = null

    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(this)
            .maxCacheSize((1024 * 1024 * 1024 ).toLong())
            .build()
    }

    // method to add connectivity listener
    fun setConnectivityListener(listener: ConnectivityReceiver.ConnectivityReceiverListener?) {
        // The listener is stored in a static field, so a new one replaces the previous listener
        // and null clears it.
        ConnectivityReceiver.connectivityReceiverListener = listener
    }
}
