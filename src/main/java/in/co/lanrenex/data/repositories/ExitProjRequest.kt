/*
 * Calls the exit endpoint for one project id through the ProjRepo's api service and returns the
 * raw Retrofit response.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.network.ApiResponse
import retrofit2.Response

internal class ExitProjRequest(private val repo: ProjRepo, private val proj: Int) {

    suspend operator fun invoke(): Response<ApiResponse<String>> =
        repo.apiService.exitProj("https://app.example/api/v1/exit-proj/$proj")
}
