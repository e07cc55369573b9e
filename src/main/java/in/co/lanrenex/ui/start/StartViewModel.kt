/*
 * Holds the start-up work that LoadingActivity triggers. apiFetchToken schedules a daily
 * background token download. apiFetchInit collects the repository's first-sync flow and
 * republishes its results through firstSync for the activity to observe.
 */
package `in`.co.lanrenex.ui.start

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.co.lanrenex.data.WorkManagerConstraints
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.data.workers.DownloadAuthTokenWorker
import `in`.co.lanrenex.other.DataState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartViewModel(
    private val projRepo: ProjRepo,
    @ApplicationContext private val mCtx: Context
):
    ViewModel() {

    internal val _firstSync = MutableLiveData<DataState<String>>()
    val firstSync: LiveData<DataState<String>> get() = _firstSync

    /**
     * With KEEP and a one-day initial delay, the first download runs a day after the first call,
     * and later calls leave the existing schedule alone. Any exception from enqueuing is caught,
     * so the caller carries on.
     */
    fun apiFetchToken() {
        try {
            WorkManager.getInstance(mCtx).enqueueUniquePeriodicWork(
                "fetch_token",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(DownloadAuthTokenWorker::class.java, 1, TimeUnit.DAYS)
                    .setConstraints(WorkManagerConstraints.networkConstraint)
                    .setInitialDelay(1, TimeUnit.DAYS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 120, TimeUnit.SECONDS)
                    .build()
            )
        } catch (e: Exception) {}
    }

    /**
     * Runs in GlobalScope on the IO dispatcher, so collection is not tied to this ViewModel's
     * lifetime; the returned Job is the only handle for cancelling it.
     */
    fun apiFetchInit(): Job =
        GlobalScope.launch(Dispatchers.IO) {
            projRepo.apiFetchProjInit().collect {
                // LiveData.value may only be set on the main thread, hence the switch for each
                // emission; Loading states are not forwarded.
                withContext(Dispatchers.Main) {
                    when (it) {
                        is DataState.Success -> {
                            _firstSync.value = it
                        }
                        is DataState.Error -> {
                            // The firstSync observer shows the failure and moves on.
                            _firstSync.value = it
                        }
                        is DataState.Loading -> {}
                    }
                }
            }
        }
}
