/*
 * Passes the new password, country code, phone and numeric OTP, in that order, to
 * apiService.forgotPass.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.forgotPassRequest(
    password: String, cc: String, phone: String, otp: Int
): Response<ApiResponse<String>> =
    apiService.forgotPass(
        password, cc, phone, otp
    )
