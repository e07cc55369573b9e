/*
 * Guards network calls by failing before sending when offline, and turns any failure from the
 * chain into ApiException.
 */
package `in`.co.lanrenex.data.network.interceptors

import `in`.co.lanrenex.data.network.ApiException
import `in`.co.lanrenex.data.network.NoInternetException
import `in`.co.lanrenex.other.Utils
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This check sits before the try, so NoInternetException is not rewrapped as ApiException.
        if (!Utils.isInternetAvailable()) {
            throw NoInternetException("No internet connection")
        }
        return try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            throw ApiException("Something went wrong.")
        }
    }
}
