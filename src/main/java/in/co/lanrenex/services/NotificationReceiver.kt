/*
 * Broadcast receiver that gets a user repository, a project repository and the shared notification
 * builder injected through its base class.
 */
package `in`.co.lanrenex.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.data.repositories.UserRepo
import javax.inject.Inject

/**
 * The receiver for the app's notification actions, with the members its injector fills. No
 * notification the app builds hands it an action yet, so it only takes its injection.
 */
@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationReceiver : Hilt_NotificationReceiver() {
    /**
     * These lateinit fields are set by super.onReceive; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userRepo: UserRepo
    @Inject
    lateinit var projRepo: ProjRepo
    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

    override fun onReceive(context: Context, intent: Intent) {
        // Must stay the first call, as it performs the injection.
        super.onReceive(context, intent)
    }
}
