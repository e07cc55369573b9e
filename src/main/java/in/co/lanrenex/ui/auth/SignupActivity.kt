/*
 * Shows a signup form and turns a tap on the signup button into a call to AuthViewModel.signup,
 * but only after the inputs pass a fixed chain of checks. Only the first failing check is
 * reported, in a snackbar. The result comes back through the userSignup LiveData: Loading shows
 * the progress bar, Error hides it and shows the message, and Success opens SuccessActivity and
 * closes this screen. The click handler stores cc and phone in fields so the Success branch can
 * forward the phone number. The other clicks go back, open the login screen, or show and hide the
 * two password fields.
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
import `in`.co.lanrenex.databinding.ActivitySignupBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.snackbar

@AndroidEntryPoint(AppCompatActivity::class)
class SignupActivity: Hilt_SignupActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySignupBinding
    private val viewModel: AuthViewModel by viewModels()

    /**
     * Both stay null until the signup button is first tapped, when the click handler assigns them.
     */
    private var cc: String? = null
    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)

        // The observer uses this activity as its lifecycle owner, so states are only delivered
        // while the screen is active.
        viewModel.userSignup.observe(this, {
            when(it) {
                is DataState.Success -> {
                    binding.progressBar.hide(this)

                    val intent = Intent(this, SuccessActivity::class.java)
                    // The "Signup" value picks the SuccessActivity branch whose button leads to
                    // LoginActivity.
                    intent.putExtra("activity", "Signup")
                    intent.putExtra("message", "Welcome to Lanrenex. You can now login.")
                    // This is the phone value from the last signup tap, read from the field the
                    // click handler set.
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                    // Finishing removes the form from the back stack, so going back from the
                    // success screen does not return here.
                    finish()
                }
                is DataState.Error -> {
                    binding.progressBar.hide(this)
                    Utils.hideKeyboard(this)

                    binding.rootLayout.snackbar(it.error)
                }
                is DataState.Loading -> {
                    binding.progressBar.show(this)
                }
            }
        })

        binding.btnSignup.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.incToolbar.ibBack.setOnClickListener(this)
        binding.ivEyePasswd.setOnClickListener(this)
        binding.ivEyeCPasswd.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v?.id) {
            R.id.ibBack -> {
                super.onBackPressed()
                finish()
            }
            R.id.btnSignup -> {
                val fname = binding.etFirstName.text.toString().trim()
                val lname = binding.etLastName.text.toString().trim()
                // Lowercasing means "Alice" and "alice" are sent as the same username.
                val username = binding.etUsername.text.toString().trim().lowercase()
                val passwd = binding.etPasswd.text.toString().trim()
                // Both passwords are trimmed, so they are compared without leading or trailing
                // spaces.
                val cPasswd = binding.etCPasswd.text.toString().trim()
                cc = binding.etCC.selectedCountryCodeWithPlus.trim()
                phone = binding.etPhone.text.toString().trim()

                // Every validator runs before any result is checked. Each returns a pair: a pass
                // flag and a message. If the first name is empty and the phone is bad, only the
                // first-name message is shown.
                val resultFname = Utils.Validators.TEXT.validate(fname, "Firstname")
                val resultLname = Utils.Validators.TEXT.validate(lname, "Lastname")
                val resultUsername = Utils.Validators.USERNAME.validate(username, "")
                val resultPasswd = Utils.Validators.PASSWORD.validate(passwd, "")
                // The phone was assigned a non-null string on the line above, so the non-null
                // assertion holds.
                val resultPhone = Utils.Validators.PHONE.validate(phone!!, "")

                Utils.hideKeyboard(this)

                if(!resultFname.first) {
                    binding.rootLayout.snackbar(resultFname.second)
                }
                else if(!resultLname.first) {
                    binding.rootLayout.snackbar(resultLname.second)
                }
                else if(!resultUsername.first) {
                    binding.rootLayout.snackbar(resultUsername.second)
                }
                else if(!resultPasswd.first) {
                    binding.rootLayout.snackbar(resultPasswd.second)
                }
                else if(passwd != cPasswd) {
                    binding.rootLayout.snackbar(resources.getString(R.string.v_pass_match))
                }
                else if(!resultPhone.first) {
                    binding.rootLayout.snackbar(resultPhone.second)
                }
                else {
                    // cc and phone were both set earlier in this branch, so the assertions hold
                    // here.
                    viewModel.signup(fname, lname, username, passwd, cc!!, phone!!)
                }
            }
            R.id.tvLogin -> {
                // This activity is not finished, so signup stays on the back stack beneath the
                // login screen.
                startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.ivEyePasswd -> {
                // A null transformation means the text is currently shown. Each tap switches
                // between hidden and shown, and then moves the cursor to the end of the text.
                if(binding.etPasswd.transformationMethod == null) {
                    binding.etPasswd.transformationMethod = PasswordTransformationMethod()
                    binding.etPasswd.setSelection(binding.etPasswd.text.length)
                } else {
                    binding.etPasswd.transformationMethod = null
                    binding.etPasswd.setSelection(binding.etPasswd.text.length)
                }
            }
            R.id.ivEyeCPasswd -> {
                // Same toggle as the password field, applied to the confirmation field.
                if(binding.etCPasswd.transformationMethod == null) {
                    binding.etCPasswd.transformationMethod = PasswordTransformationMethod()
                    binding.etCPasswd.setSelection(binding.etCPasswd.text.length)
                } else {
                    binding.etCPasswd.transformationMethod = null
                    binding.etCPasswd.setSelection(binding.etCPasswd.text.length)
                }
            }
        }
    }
}
