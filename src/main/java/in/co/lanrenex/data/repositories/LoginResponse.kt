/*
 * Sends credentials to apiService.userLogin as named arguments, and callers read the raw Retrofit
 * Response themselves.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.models.User
import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.loginResponse(
    username: String,
    password: String
): Response<ApiResponse<User>> =
    apiService.userLogin(username = username, password = password)
