/*
 * Checks a numeric OTP for a country code and phone number through apiService.veriOTP.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.verifyOtpRequest(
    cc: String, phoneNumber: String, otp: Int
): Response<ApiResponse<String>> =
    apiService.veriOTP(cc, phoneNumber, otp)
