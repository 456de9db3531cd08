/*
 * OkHttp interceptor that logs each request without its Authorization header, then fails it early
 * when no network is active, or when an update is required and the request targets the API host.
 * Requests that get through carry Cache-Control max-age=0, so a cache must revalidate, and
 * failures of cancelled calls become CancelledException.
 */
package fr.obbetro.arteradio.mobile.network

import android.content.Context
import android.net.ConnectivityManager

import fr.obbetro.arteradio.mobile.ui.isUpdateREQUIRED

import java.util.logging.Logger

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(private val mContext: Context) :
    Interceptor {
    private val logger: Logger = Logger.getLogger("NetworkConnectionInterceptor")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Credentials are kept out of the log
        val loggedHeaders = request.headers.newBuilder().removeAll("Authorization").build()
        logger.warning(String.format("--> Sending request %s on %s%n%s", request.url, chain.connection(), loggedHeaders))
        if(!isConnected){
            throw NoConnectivityException()
        }
        // Only the host is compared, so CDN or site requests still go through.
        if(isUpdateREQUIRED && chain.request().url.host== BASE_HOST){
            throw VersionException()
        }
        val newRequest = chain.request().newBuilder()
            .header("Cache-Control", "public, max-age=" + 0)
            .build()
        try {
            return chain.proceed(newRequest)
        } catch (e: Exception) {
            // Any exception from a cancelled call is replaced by CancelledException; other
            // failures are rethrown as they are.
            if(chain.call().isCanceled()) {
                logger.warning("a request has been CANCELED")
                throw CancelledException()
            }
            throw e
        }

    }

    /**
     * Reads the system connectivity state on every access; false when there is no active network.
     */
    val isConnected: Boolean
        get() {
            val manager =
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = manager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
}
