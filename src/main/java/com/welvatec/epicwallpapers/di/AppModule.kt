/*
 * Supplies the app's network layer through Hilt. providerRetrofit builds one singleton Retrofit
 * with a long-timeout OkHttp client and Gson conversion, and providerApiInterface turns it into
 * the injected ApiInterface. A second ApiInterface, verifyApi, is built eagerly when the object
 * first initializes. It uses its own base URL and a default OkHttp client, and is reached as a
 * plain property rather than through a provider. Both base URLs come from the epic.server system
 * property when it is set, and fall back to fixed hosts otherwise. Object initialization also
 * reads EpicWallpapers.instance, so the module must not be touched before the application's
 * onCreate has run.
 */
package com.welvatec.epicwallpapers.di

import com.welvatec.epicwallpapers.interfaces.ApiInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object AppModule {
    val cacheSize = (5 * 1024 * 1024).toLong()
    /**
     * Evaluated during object initialization; instance is lateinit, so touching AppModule before
     * EpicWallpapers.onCreate assigns it throws UninitializedPropertyAccessException.
     */
    val myCache = Cache(EpicWallpapers.instance.filesDir,cacheSize )

    // Forces a stale-tolerant request when the server forbids caching or sends no Cache-Control header
    private fun provideCacheInterceptors(): Interceptor = Interceptor{ chain->
        var request = chain.request()
        var response = chain.proceed(request)

        val cacheControl = response.header("Cache-Control")
        if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
            cacheControl.contains("must-revalidate") || cacheControl.contains("max-stale=0")){
            val staleControl = CacheControl.Builder()
                .maxStale(1, TimeUnit.DAYS)
                .build()
            request = request.newBuilder().cacheControl(staleControl).build()
            response = chain.proceed(request)
            response
        }else
            response

    }

    // Falls back to the cached response when the network request fails
    private fun provideOfflineCacheInterceptor(): Interceptor = Interceptor { chain ->
        try {
            chain.proceed(chain.request())
        }catch (e:Exception){
            val cache = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(1,TimeUnit.DAYS)
                .build()
            val offLineRequest = chain.request()
                .newBuilder()
                .cacheControl(cache)
                .removeHeader("Pragma")
                .build()
            chain.proceed(offLineRequest)
        }

    }

    val networkCacheInterceptor = Interceptor{ chain->
        val response = chain.proceed(chain.request())
        val cacheControl = CacheControl.Builder()
            .maxAge(1,TimeUnit.MINUTES)
            .build()
        response.newBuilder()
            .header("Cache-Control",cacheControl.toString())
            .build()
    }
    @Provides
    @Singleton
    fun providerRetrofit(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(System.getProperty("epic.server")?.let { "${it}api/" } ?: "https://api.service.example/api/")

        val clientBuilder = OkHttpClient.Builder()

        // callTimeout bounds the whole call from connecting to reading the body, while readTimeout
        // bounds each wait for incoming bytes; both allow 180 seconds.
        clientBuilder.callTimeout(180, TimeUnit.SECONDS)
        clientBuilder.readTimeout(180, TimeUnit.SECONDS)
        builder.client(clientBuilder.build())

        return builder
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun providerApiInterface(retrofit: Retrofit): ApiInterface {
        // Because both providers are singletons, one generated implementation and one OkHttp
        // client are shared by every injection site.
        return retrofit.create(ApiInterface::class.java)
    }

    /**
     * Here epic.server is used as given, with no api/ suffix, and OkHttp's default timeouts apply,
     * so paths called through verifyApi resolve directly under the server root.
     */
    private val verifyRetrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("epic.server") ?: "http://node.service.example:8080/")
        .client(
            OkHttpClient.Builder()
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val verifyApi: ApiInterface = verifyRetrofit.create(ApiInterface::class.java)
}
