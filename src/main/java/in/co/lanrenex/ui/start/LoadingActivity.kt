/*
 * Shows the loading screen after login and decides when to open the home screen. onCreate clears
 * the fetching flag, then either calls home() at once or asks StartViewModel to schedule the token
 * refresh and run the first sync. The first-sync result reaches the firstSync observer. On both
 * success and error, that observer marks first sync finished and opens HomeActivity, so the
 * first-sync flag in PreferenceProvider steers later launches straight to home().
 */
package `in`.co.lanrenex.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.WorkManagerConstraints
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.workers.CheckPlanStatusWorker
import `in`.co.lanrenex.databinding.ActivityLoadingBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.ui.home.HomeActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class LoadingActivity : Hilt_LoadingActivity() {

    private val viewModel: StartViewModel by viewModels()
    private lateinit var binding: ActivityLoadingBinding

    @Inject
    lateinit var prefs: PreferenceProvider

    /**
     * Schedules the plan-status check, then opens HomeActivity. With the KEEP policy, an already
     * enqueued "check_plan_status" job stays as it is, so calling this on every launch does not
     * restart its 12-hour period. Failed runs back off linearly from 120 seconds: 120, 240, 360
     * and so on.
     */
    private fun home() {
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            "check_plan_status",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(CheckPlanStatusWorker::class.java, 12, TimeUnit.HOURS)
                .setConstraints(WorkManagerConstraints.networkConstraint)
                .setInitialDelay(1, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 120, TimeUnit.SECONDS)
                .build()
        )
        Intent(this, HomeActivity::class.java).apply {
            // Both flags clear the task, so pressing back on the home screen does not return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loading)
        // Reset before the check below, which skips apiFetchInit while the flag is set.
        prefs.setIsFetching(false)

        // With a token and first sync done, go straight home. Otherwise stay here and leave
        // navigation to the firstSync observer, or go home once the token refresh is scheduled
        // when first sync is done; with no connection only a toast is shown.
        prefs.getAuthToken().let { token ->
            if (token.isNullOrEmpty() || prefs.isFirstSync()) {
                if (!Utils.isInternetAvailable()) {
                    Utils.toast("Unable to sync with server. No internet connection found", true)
                } else {
                    if (token.isNullOrEmpty()) {
                        viewModel.apiFetchToken()
                    }
                    if (prefs.isFirstSync() && !prefs.isFetching()) {
                        viewModel.apiFetchInit()
                    } else if (!prefs.isFirstSync()) {
                        home()
                    }
                }
            } else {
                home()
            }
        }
        viewModel.firstSync.observe(this) {
            when (it) {
                is DataState.Success -> {
                    // Clearing the flag makes the next launch with a token go straight to home().
                    prefs.setIsFirstSync(false)
                    home()
                }
                is DataState.Error -> {
                    Utils.toast("Something went wrong.", true)
                    prefs.setIsFirstSync(false)
                    // Unlike home(), this path opens HomeActivity without enqueuing the
                    // plan-status work.
                    Intent(this, HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(this)
                    }
                }
                is DataState.Loading -> {
                    binding.progressBar.show(this)
                }
            }
        }
    }
}
