/*
 * Requests recharge status for the given org ids through ProjRepo's api service. The list's
 * toString goes into the query, so ids 1 and 2 become [1, 2].
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.models.RechargeStatus
import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

internal class RechargeStatusRequest(private val repo: ProjRepo, private val orgs: List<Int>) {

    suspend operator fun invoke(): Response<ApiResponse<RechargeStatus>> =
        repo.apiService.getPlanStatus("https://app.example/api/v1/recharge-status?o=$orgs")
}
