/*
 * Verifies a one-time code for a phone number, either for a password reset or for account
 * activation, depending on the "activity" extra. The intent extras set the screen text. The verify
 * button checks the typed code and passes it to the view model. An observer on the view model's
 * verification state then shows progress, reports errors, or opens the next screen and closes this
 * one.
 */
package `in`.co.lanrenex.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivityVerifyOtpBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.snackbar

@AndroidEntryPoint(AppCompatActivity::class)
class VerifyOTPActivity : Hilt_VerifyOTPActivity() {

    private lateinit var binding: ActivityVerifyOtpBinding
    /**
     * Scoped to this activity, so the same view model instance and its state outlast configuration
     * changes.
     */
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Last submitted code, kept so that the success branch can forward it to the password reset
     * screen as "otp". It stays null until a valid code is sent.
     */
    private var code: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_otp)

        val activity = intent.getStringExtra("activity")
        val cc = intent.getStringExtra("cc")
        val phone = intent.getStringExtra("phone")

        // Any other or missing "activity" value leaves the layout's default texts. The phone
        // string fills the format placeholder of the chosen text.
        if (activity == "ForgotPasswd") {
            binding.tvHeading.text = resources.getString(R.string.forgot_veri)
            binding.tvText.text =
                String.format(resources.getString(R.string.forgot_veri_text), phone)
            binding.btnVerify.text = resources.getString(R.string.reset_pass)
        } else if (activity == "Signup" || activity == "ActivateAccount") {
            binding.tvHeading.text = resources.getString(R.string.acc_veri)
            binding.tvText.text =
                String.format(resources.getString(R.string.acc_veri_text), phone)
        }

        // Registered for this activity's lifecycle before any click, so every veriOTP call below
        // reports its Loading, Success or Error state here.
        viewModel.userVeriOTP.observe(this) {
            when (it) {
                is DataState.Loading -> {
                    binding.progressBar.show(this)
                }

                is DataState.Success -> {
                    binding.progressBar.hide(this)

                    // For any other "activity" value, a success only hides the progress bar and
                    // the screen stays open.
                    if (activity == "ForgotPasswd") {
                        val intent = Intent(this, ForgotPasswdActivity::class.java)
                        intent.putExtra("message", "Your password reset is successful.")
                        intent.putExtra("cc", cc)
                        intent.putExtra("phone", phone)
                        intent.putExtra("otp", code)
                        startActivity(intent)
                        finish()
                    } else if (activity == "Signup" || activity == "ActivateAccount") {
                        val intent = Intent(this, SuccessActivity::class.java)
                        intent.putExtra("activity", activity)
                        intent.putExtra("message", "Your account activation is successful.")
                        intent.putExtra("phone", phone)
                        startActivity(intent)
                        finish()
                    }
                }

                is DataState.Error -> {
                    binding.progressBar.hide(this)
                    Utils.hideKeyboard(this)
                    binding.rootLayout.snackbar(it.error)
                }
            }
        }

        binding.incToolbar.ibBack.setOnClickListener {
            super.onBackPressed()
            finish()
        }

        binding.btnVerify.setOnClickListener {
            // This local shadows the field of the same name, which is why the field is written as
            // this.code below.
            val code = binding.etCode.text.toString().trim()

            // The returned pair holds whether the code passed and, if it did not, the message to
            // show.
            val validation = Utils.Validators.OTP.validate(code, "")

            if (!validation.first) {
                binding.rootLayout.snackbar(validation.second)
                return@setOnClickListener
            }

            // If any of the three extras is missing, no request is sent and no message is shown.
            if (activity != null && cc != null && phone != null) {
                this.code = code.toInt()
                viewModel.veriOTP(cc, phone, this.code!!)
            }
        }
    }
}
