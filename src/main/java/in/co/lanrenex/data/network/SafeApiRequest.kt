/*
 * Runs a Retrofit call once. It returns the envelope as a Body when the reply is 2xx with a body,
 * and otherwise throws ApiException carrying the server's error message.
 */
package `in`.co.lanrenex.data.network

import com.google.gson.Gson
import retrofit2.Response

/**
 * Base of the repositories: runs an ApiService call and unwraps the ApiResponse envelope.
 */
abstract class SafeApiRequest {

    /**
     * The envelope of a 2xx reply as callers read it. data is typed as present; as with any field
     * Gson fills, a reply without it leaves it null.
     */
    class Body<T>(response: ApiResponse<T>) {
        val message: String? = response.message
        val next: String? = response.next
        @Suppress("UNCHECKED_CAST")
        val data: T = response.data as T
    }

    /**
     * Returns the body of a 2xx reply. Any other reply throws ApiException with the message the
     * server put in the envelope of the error body.
     */
    suspend fun <T> apiRequest(call: suspend () -> Response<ApiResponse<T>>): Body<T> {
        val response = call.invoke()
        val body = response.body()
        // A 2xx reply with no body falls through to this path too: it has no error body, so
        // message stays null and the generic text is used.
        if (response.isSuccessful && body != null) return Body(body)

        val message = try {
            // A parse failure and a missing error body both leave message null, so neither escapes
            // this method.
            Gson().fromJson(response.errorBody()?.string(), ApiResponse::class.java)?.message
        } catch (e: Exception) {
            null
        }
        throw ApiException(message ?: "Something went wrong.")
    }
}
