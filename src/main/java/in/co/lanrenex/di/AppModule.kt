/*
 * Supplies a notification builder preset with the app's channel, icon and title, making sure the
 * channel exists before the builder is returned.
 */
package `in`.co.lanrenex.di

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Channel and builder share this id; changing it creates a separate channel rather than
     * renaming this one.
     */
    private const val CHANNEL_ID = "lanrenex"

    /**
     * The builder that FCMService and NotificationReceiver post their notifications with; its
     * channel is made on first use.
     */
    @Provides
    fun provideBaseNotificationBuilder(@ApplicationContext app: Context): NotificationCompat.Builder {
        // Unscoped, so this runs on every injection and each caller gets its own builder; creating
        // a channel again with the same id does not reset its importance.
        NotificationManagerCompat.from(app).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Lanrenex").build()
        )
        return NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle("Lanrenex")
            .setAutoCancel(true)
    }
}
