/*
 * Runs one UserRepo token request as a WorkManager job; once authToken returns, the run counts as
 * a success and no retry is asked for.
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
 * Fetches a fresh auth token for the stored user and saves it.
 */
@HiltWorker
class DownloadAuthTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val userRepo: UserRepo
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // authToken records its own failures; the next period tries again.
        userRepo.authToken()
        // An exception from authToken would escape doWork, and WorkManager marks that run as a
        // failure.
        return Result.success()
    }
}
