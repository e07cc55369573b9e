/*
 * Wraps a message in an IOException, so IOException handlers also catch it.
 */
package `in`.co.lanrenex.data.network

import java.io.IOException

class ApiException(message: String) : IOException(message)
