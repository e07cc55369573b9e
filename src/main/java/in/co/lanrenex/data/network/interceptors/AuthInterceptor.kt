/*
 * Attaches the saved auth token to every outgoing request before passing it down the OkHttp chain.
 */
package `in`.co.lanrenex.data.network.interceptors

import `in`.co.lanrenex.data.provider.PreferenceProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val prefs: PreferenceProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder = request.newBuilder()
        val authToken = prefs.getAuthToken()
        // With no stored token, the request proceeds unchanged and carries no header.
        if (authToken != null) {
            builder.addHeader("Authorization", "JWT $authToken")
        }
        return chain.proceed(builder.build())
    }
}
