/*
 * Runs the project sync as a WorkManager job, fetching from the stored last-fetch point, and asks
 * for a retry if the sync reported any error.
 */
package `in`.co.lanrenex.data.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.other.DataState

/**
 * Fetches all projects and the data changed since the last fetch, as a pull to refresh does.
 */
@HiltWorker
class SyncDataWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val projRepo: ProjRepo,
    private val prefs: PreferenceProvider
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        var result = Result.success()
        // collect suspends until the flow ends, so every state is seen; one Error anywhere makes
        // the result a retry even if later states succeed.
        projRepo.apiFetchAll(prefs.getLastDataFetch()).collect {
            if (it is DataState.Error) result = Result.retry()
        }
        return result
    }
}
