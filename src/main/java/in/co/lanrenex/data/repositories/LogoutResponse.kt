/*
 * Logs a username out through apiService1, whereas login goes through apiService.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.models.User
import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.logoutResponse(username: String): Response<ApiResponse<User>> =
    apiService1.userLogout(username = username)
