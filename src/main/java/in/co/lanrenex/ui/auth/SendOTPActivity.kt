/*
 * Requests a one-time code for either account activation or password reset. The "activity" extra
 * picks the mode, which sets option and the on-screen texts. Tapping verify validates the phone
 * number and calls sendOTP. On Success, the observer forwards the same mode, country code and
 * phone to VerifyOTPActivity. It reads these from the cc and phone fields, which the click handler
 * fills before each request.
 */
package `in`.co.lanrenex.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivitySendOtpBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.snackbar

@AndroidEntryPoint(AppCompatActivity::class)
class SendOTPActivity : Hilt_SendOTPActivity() {
    private lateinit var binding: ActivitySendOtpBinding
    private val viewModel by viewModels<AuthViewModel>()
    /**
     * cc and phone hold the values from the latest verify tap, so the Success branch sends the
     * number that was actually requested.
     */
    private var cc: String? = null
    private var phone: String? = null
    /**
     * option stays empty when the extra matches neither case; in that case the heading and text
     * keep their layout defaults.
     */
    private var option: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_otp)

        val intentActivity = intent.getStringExtra("activity")
        when (intentActivity) {
            "ActivateAccount" -> {
                option = "activate-acc"
                binding.tvHeading.text =  getString(R.string.activate_acc)
                binding.tvText.text =  getString(R.string.activate_acc_text)
            }
            "ForgotPasswd" -> {
                option = "forgot-pass"
                binding.tvHeading.text =  getString(R.string.forgot)
                binding.tvText.text =  getString(R.string.forgot_text)
            }
        }

        viewModel.userSendOTP.observe(this) {
            when (it) {
                is DataState.Success -> {
                    binding.progressBar.hide(this)
                    val intent = Intent(this, VerifyOTPActivity::class.java)
                    // The original extra string is passed on unchanged, so VerifyOTPActivity
                    // receives the same mode this screen was opened with.
                    intent.putExtra("activity", intentActivity)
                    intent.putExtra("cc", cc)
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                }
                is DataState.Error -> {
                    binding.progressBar.hide(this)
                    Utils.hideKeyboard(this)
                    binding.rootLayout.snackbar(it.error)
                }
                is DataState.Loading -> binding.progressBar.show(this)
            }
        }

        binding.incToolbar.ibBack.setOnClickListener {
            // After the default back handling runs, finish closes this screen explicitly.
            super.onBackPressed()
            finish()
        }
        binding.btnVerify.setOnClickListener {
            cc = binding.etCC.selectedCountryCodeWithPlus
            phone = binding.etPhone.text.toString().trim()

            // phone was just assigned from toString, so it is non-null at this point.
            val validatePhone = Utils.Validators.PHONE.validate(phone!!, "")

            //validate fields and show a snackbar and return
            Utils.hideKeyboard(this)
            if (!validatePhone.first) {
                binding.rootLayout.snackbar(validatePhone.second)
                return@setOnClickListener
            }
            // make the request
            viewModel.sendOTP(option, cc!!, phone!!)
        }
    }
}
