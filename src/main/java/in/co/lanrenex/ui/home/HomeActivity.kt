/*
 * Builds the home screen by inflating the data-bound layout, optionally asking the view model to
 * fetch when launched with a given action, and tying bottom-navigation taps to the navigation
 * host's controller.
 */
package `in`.co.lanrenex.ui.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.ActivityHomeBinding

@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    private val viewModel: HomeViewModel by viewModels()
    lateinit var prefs: PreferenceProvider
    private lateinit var b: ActivityHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // The intent survives re-creation, so a rotated activity launched with this action fetches
        // again.
        if (intent.action == "fetch_proj") {
            viewModel.apiFetchAll(1626912000000L)
        }
        setSupportActionBar(findViewById(R.id.incToolbar))
        // The cast throws if the container holds no NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navView: BottomNavigationView = b.navView
        navView.setupWithNavController(navController)
    }
}
