/*
 * Runs one UserRepo refresh as a WorkManager job and reports success once the call returns, so
 * this worker never asks for a retry.
 */
package `in`.co.lanrenex.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import `in`.co.lanrenex.data.repositories.UserRepo

/**
 * Refreshes the stored recharge and responses expiry lists of the project owners.
 */
@HiltWorker
class CheckPlanStatusWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val userRepo: UserRepo
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // getRechargeStatus handles its own failures; the next period tries again.
        userRepo.getRechargeStatus()
        // If getRechargeStatus throws instead, the exception leaves doWork and WorkManager counts
        // the run as failed.
        return Result.success()
    }
}
