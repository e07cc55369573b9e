/*
 * Runs the login screen. On start it checks the view model's logged-in flag and can jump straight
 * to LoadingActivity. Otherwise it wires one click handler that validates the typed username and
 * password and calls viewModel.login. It also observes the resulting login state, which drives the
 * progress bar, error snackbars and the final hand-off to LoadingActivity. The same handler opens
 * password reset through SendOTPActivity, opens sign-up, and toggles whether the password is
 * shown.
 */
package `in`.co.lanrenex.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivityLoginBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.snackbar
import `in`.co.lanrenex.ui.start.LoadingActivity

/* The LoginActivity class represents the login screen of the app
 * and observes the userLogin variable in the ViewModel,
 * which represents the current state of the login request.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel by viewModels<AuthViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //if client is already logged in, launch LoadingActivity
        if (viewModel.isLoggedIn) {
            val intent = Intent(this, LoadingActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK wipes the existing task, so pressing back from
                // LoadingActivity cannot return to this login screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
        // binding is lateinit, so it must be assigned here before the observer and the click
        // listeners below read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        //observe live data
        viewModel.userLogin.observe(this) {
            // Loading shows the progress bar, and both Success and Error hide it again, so the bar
            // is visible only while a request is in flight.
            when (it) {
                //if auth request is successful, launch LoadingActivity
                is DataState.Success -> {
                    binding.progressBar.hide(this)
                    val intent = Intent(this, LoadingActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent)
                }
                //if auth request is unsuccessful show alert
                is DataState.Error -> {
                    binding.progressBar.hide(this)
                    Utils.hideKeyboard(this)
                    // The Error state carries the message text that is shown directly in the
                    // snackbar.
                    binding.rootLayout.snackbar(it.error)
                }
                is DataState.Loading -> binding.progressBar.show(this)
            }
        }

        //register click listeners
        binding.btnLogin.setOnClickListener(this)
        binding.tvForgot.setOnClickListener(this)
        binding.tvSignup.setOnClickListener(this)
        binding.ivEyePasswd.setOnClickListener(this)
    }

    /**
     * One listener serves all four views and dispatches on the view id; a null view matches no
     * branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnLogin -> {
                //get values
                val username = binding.etUsername.text.toString().trim().lowercase()
                val password = binding.etPassword.text.toString().trim()

                //Initialize variables
                val validationUsername = Utils.Validators.USERNAME.validate(username, "")

                //validate fields and show a snackbar and return
                Utils.hideKeyboard(this)
                // The username is checked first and the method returns on the first failure, so at
                // most one snackbar appears per tap.
                if (!validationUsername.first) {
                    binding.rootLayout.snackbar(validationUsername.second)
                    return
                } else if (password.isEmpty()) {
                    // The v_empty resource is used as a format string, with "Password" filled in
                    // as its argument.
                    val str = this.getString(R.string.v_empty).format("Password")
                    binding.rootLayout.snackbar(str)
                    return
                }
                viewModel.login(username, password)
            }
            R.id.tvForgot -> {
                val intent = Intent(this, SendOTPActivity::class.java)
                // The "ForgotPasswd" value makes SendOTPActivity switch into its password-reset
                // mode.
                intent.putExtra("activity", "ForgotPasswd")
                startActivity(intent)
            }
            R.id.tvSignup -> startActivity(Intent(this, SignupActivity::class.java))
            R.id.ivEyePasswd -> {
                // A null transformation means the password is currently shown in plain text, so
                // this branch masks it and the else branch unmasks it. In both cases setSelection
                // puts the cursor back at the end of the text after the swap.
                if (binding.etPassword.transformationMethod == null) {
                    binding.etPassword.transformationMethod = PasswordTransformationMethod()
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                } else {
                    binding.etPassword.transformationMethod = null
                    binding.etPassword.setSelection(binding.etPassword.text.length)
                }
            }
        }
    }
}
