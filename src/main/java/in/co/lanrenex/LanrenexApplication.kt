/*
 * Keeps a static handle to the application, read through applicationContext(), and builds
 * WorkManager's configuration from an injected field.
 */
package `in`.co.lanrenex

import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * Builds the Hilt component and hands WorkManager the injected worker factory, so the workers get
 * their repositories. WorkManager starts on demand from this Configuration.Provider.
 */
@HiltAndroidApp(Application::class)
class LanrenexApplication : Hilt_LanrenexApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Set in the constructor, so applicationContext() works once the process has built the
     * application; before that, instance is null and the !! throws.
     */
    init {
        instance = this
    }

    /**
     * On a device FirebaseInitProvider has started Firebase before this runs, and this call returns
     * that same app; hosts that install no content providers (Robolectric) get Firebase here.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }

    /**
     * workerFactory is lateinit and is set only by injection in the base onCreate; asking for the
     * configuration before that throws UninitializedPropertyAccessException.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    companion object {
        private var instance: LanrenexApplication? = null

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }
    }
}
