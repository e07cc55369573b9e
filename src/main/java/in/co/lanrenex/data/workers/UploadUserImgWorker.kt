/*
 * Runs the profile image upload as a WorkManager job; a finished upload counts as a success and an
 * offline device leads to a retry.
 */
package `in`.co.lanrenex.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import `in`.co.lanrenex.data.network.NoInternetException
import `in`.co.lanrenex.data.repositories.UserRepo

/**
 * Uploads the user's profile image and stores the address the server gives back.
 */
@HiltWorker
class UploadUserImgWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val userRepo: UserRepo
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Only NoInternetException is caught; any other exception leaves doWork, and WorkManager
        // counts that as a failure with no retry.
        return try {
            userRepo.uploadUserImgGS()
            Result.success()
        } catch (e: NoInternetException) {
            // Tried again with the backoff the request sets.
            Result.retry()
        }
    }
}
