/*
 * Asks apiService.sendOTP for a code for the given option, country code and phone number.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.sendOtpRequest(
    option: String, cc: String, phoneNumber: String
): Response<ApiResponse<String>> =
    apiService.sendOTP(option, cc, phoneNumber)
