package `in`.co.lanrenex.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.data.repositories.UserRepo
import `in`.co.lanrenex.other.DataState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Runs what a push notification's action asks for and shows the outcome in place of that
 * notification. Intents carry the action, "id" (a project id) and "notification_id":
 * - "fetch_proj": fetches the project's data from the server;
 * - "recharge_status": reads the plan state of the user's project owners again.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReceiver : Hilt_NotificationReceiver() {
    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var projRepo: ProjRepo
    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val notificationId = intent.getIntExtra("notification_id", 0)
        // Keeps the receiver alive until the work below is done; null when called directly.
        val pending: PendingResult? = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                when (intent.action) {
                    "fetch_proj" -> {
                        val projId = intent.getIntExtra("id", -1)
                        projRepo.apiFetchByList(listOf(projId)).collect {
                            when (it) {
                                is DataState.Loading -> notify(context, notificationId, "Fetching project data")
                                is DataState.Success -> notify(context, notificationId, "Project data updated")
                                is DataState.Error -> notify(context, notificationId, it.error)
                            }
                        }
                    }
                    "recharge_status" -> {
                        userRepo.getRechargeStatus()
                        notify(context, notificationId, "Plan status updated")
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                pending?.finish()
            }
        }
    }

    // The builder is shared with FCMService, so the text is set each time.
    private fun notify(context: Context, id: Int, text: String) {
        NotificationManagerCompat.from(context)
            .notify(id, baseNotificationBuilder.setContentText(text).build())
    }
}
