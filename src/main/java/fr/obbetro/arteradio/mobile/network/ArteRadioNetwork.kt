/*
 * Builds one OkHttpClient with the connection interceptor followed by the logging one. On that
 * client it lazily creates two Retrofit services, one per base URL, and caches each after its
 * first call. Both getters lock the object, so concurrent first calls create each service once.
 */
package fr.obbetro.arteradio.mobile.network

import android.content.Context

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one HTTP client and its Retrofit services, built on first use and reused. Every call
 * goes through NetworkConnectionInterceptor, so cancelAllRequests() cancels what is in flight.
 */
object ArteRadioNetwork {

    /**
     * logging is public and shared, and its level is not set here, so it logs at the interceptor's
     * default level.
     */
    val logging = HttpLoggingInterceptor()

    private var client: OkHttpClient? = null
    private var services: ArteRadioService? = null
    private var versionServices: VersionManagementService? = null

    @Synchronized
    private fun client(context: Context): OkHttpClient =
        client ?: OkHttpClient.Builder()
            .addInterceptor(NetworkConnectionInterceptor(context.applicationContext))
            .addInterceptor(logging)
            .build()
            .also { client = it }

    private fun retrofit(context: Context, baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client(context))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()

    @Synchronized
    fun getServices(context: Context): ArteRadioService =
        services ?: retrofit(context, BASE_URL).create(ArteRadioService::class.java).also { services = it }

    @Synchronized
    fun getVersionServices(context: Context): VersionManagementService =
        versionServices ?: retrofit(context, VERSION_URL).create(VersionManagementService::class.java)
            .also { versionServices = it }

    /**
     * Does nothing before the client exists. Both services share the client's dispatcher, so this
     * cancels calls from both.
     */
    fun cancelAllRequests() {
        client?.dispatcher?.cancelAll()
    }
}
