/*
 * Registers a user by passing six fields through to apiService.userSignup and returning its raw
 * response.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.signupRequest(
    firstName: String,
    lastName: String,
    username: String,
    password: String,
    countryCode: String,
    phoneNumber: String
): Response<ApiResponse<String>> {
    // The arguments are positional, so this order must match the parameter order of userSignup.
    return apiService.userSignup(
        firstName,
        lastName,
        username,
        password,
        countryCode,
        phoneNumber
    )
}
