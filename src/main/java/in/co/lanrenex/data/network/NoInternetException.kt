package `in`.co.lanrenex.data.network

import java.io.IOException

/**
 * Thrown by NetworkConnectionInterceptor when the device is offline. Extends IOException, as
 * ApiException does, so OkHttp hands it to the caller of the request.
 */
class NoInternetException(message: String) : IOException(message)
