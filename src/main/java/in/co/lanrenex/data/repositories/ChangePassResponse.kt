/*
 * Extension on UserRepo that forwards old and new passwords to apiService1.changePass and returns
 * the raw Retrofit response.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.models.ChangePass
import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.changePassResponse(oldPass: String, newPass: String): Response<ApiResponse<ChangePass>> =
    apiService1.changePass(oldPass, newPass)
