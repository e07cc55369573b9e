/*
 * Runs a full-screen splash animation and then routes the user. When the fade-in ends, it queries
 * the Play in-app update API, and an allowed immediate update starts the update flow with request
 * code 2. Any other outcome leads to loginIntent: no update, a failed query, or a cancelled or
 * failed update reported to onActivityResult. loginIntent opens LoadingActivity for a stored
 * session and LoginActivity otherwise. onResume reopens an immediate update that is already in
 * progress.
 */
package `in`.co.lanrenex.ui.start

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.ActivitySplashBinding
import `in`.co.lanrenex.ui.auth.LoginActivity
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity: Hilt_SplashActivity(), Animation.AnimationListener {
    private lateinit var binding: ActivitySplashBinding

    @Inject
    lateinit var prefs: PreferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // A device id is created only once, on the first launch where none is stored.
        if (prefs.getDeviceId().isNullOrBlank()) {
            prefs.setDeviceId()
        }
        // API 30 and up hides the bars through WindowInsetsController and lets a swipe show them
        // briefly; older versions fall back to the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        AnimationUtils.loadAnimation(applicationContext, R.anim.animation_fade_in).apply {
            // The activity is its own listener, so onAnimationEnd drives navigation.
            this.setAnimationListener(this@SplashActivity)
            binding.clSplash.startAnimation(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. If an immediate update was already started and is still in
        // progress, its flow is shown again with the same request code.
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if(it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, this, 2)
            }
        }
    }

    override fun onAnimationStart(p0: Animation?) { }

    override fun onAnimationEnd(p0: Animation?) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, this, 2)
            } else {
                loginIntent()
            }
        }.addOnFailureListener {
            loginIntent()
        }
    }

    override fun onAnimationRepeat(p0: Animation?) { TODO("Not yet implemented") }

    private fun loginIntent() {
        // A session counts only when the logged-in flag is set and the stored user has both a
        // non-empty username and a non-empty token.
        if (prefs.isLoggedIn() && prefs.getUser().username!="" && prefs.getUser().token!="") {
            Intent(this, LoadingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this@SplashActivity.startActivity(this)
            }
        } else {
            Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this@SplashActivity.startActivity(this)
            }
        }
    }

    /**
     * Created on first use, from onResume or onAnimationEnd, so the activity already exists to
     * serve as its context.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the in-app update flow; a cancelled or failed update continues to login
        if (requestCode == 2) {
            if (resultCode != RESULT_OK) {
                loginIntent()
            }
        }
    }
}
