/*
 * Fetches recharge status from apiService1 using an absolute URL rather than a relative path.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.models.RechargeStatus
import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

suspend fun UserRepo.rechargeStatusResponse(owners: List<Int>): Response<ApiResponse<RechargeStatus>> =
    apiService1.getPlanStatus("https://service.example/api/v1/recharge-status?o=${owners}")
