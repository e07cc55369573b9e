/*
 * Lets the user set a new password after an OTP step and submits it, together with the country
 * code, phone and OTP from the launching intent, through AuthViewModel.forgotPass. onCreate reads
 * the intent extras and subscribes to the view model's forgotPass LiveData before wiring the click
 * listeners. A click on the reset button validates the input and starts the request. The outcome
 * comes back only through that observer: Loading shows the progress bar, Error shows a snackbar,
 * and Success opens SuccessActivity and closes this screen.
 */
package `in`.co.lanrenex.ui.auth

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivityForgotPasswdBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.snackbar

@AndroidEntryPoint(AppCompatActivity::class)
class ForgotPasswdActivity : Hilt_ForgotPasswdActivity(), View.OnClickListener {
    private lateinit var viewBinding: ActivityForgotPasswdBinding
    /**
     * If the "cc" or "phone" extra is missing, these stay null and the `!!` in the reset branch
     * throws.
     */
    private var cc: String? = null
    private var phone: String? = null
    /**
     * Falls back to 0 when the intent carries no "otp" extra, and that 0 is still sent with the
     * request.
     */
    private var otp: Int = 0

    private val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_passwd)
        cc = intent.getStringExtra("cc")
        phone = intent.getStringExtra("phone")
        otp = intent.getIntExtra("otp", 0)
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the screen is at least started.
        viewModel.forgotPass.observe(this) {
            when (it) {
                is DataState.Loading -> {
                    viewBinding.progressBar.show(this)
                }
                is DataState.Error -> {
                    viewBinding.progressBar.hide(this)
                    Utils.hideKeyboard(this)
                    viewBinding.rootLayout.snackbar(it.error)
                }
                is DataState.Success -> {
                    viewBinding.progressBar.hide(this)
                    val intent = Intent(this, SuccessActivity::class.java)
                    intent.putExtra("activity", "ForgotPasswd")
                    // Hands on the message VerifyOTPActivity set for the success screen.
                    intent.putExtra("message", getIntent().getStringExtra("message"))
                    startActivity(intent)
                    // Finishing removes this screen from the back stack, so Back from the success
                    // screen does not return to the reset form.
                    finish()
                }
            }
        }
        viewBinding.incToolbar.ibBack.setOnClickListener(this)
        viewBinding.btnPasswdReset.setOnClickListener(this)
        viewBinding.ivEyeNewPasswd.setOnClickListener(this)
        viewBinding.ivEyeConfirmPasswd.setOnClickListener(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ibBack -> {
                super.onBackPressed()
                finish()
            }
            R.id.ivEyeNewPasswd -> {
                // A null transformation means the text is shown in plain form, so this click masks
                // it; otherwise it unmasks it.
                if (viewBinding.etNewPasswd.transformationMethod == null) {
                    viewBinding.etNewPasswd.transformationMethod = PasswordTransformationMethod()
                    // Swapping the transformation can move the caret, so it is put back at the end
                    // of the text.
                    viewBinding.etNewPasswd.setSelection(viewBinding.etNewPasswd.text.length)
                } else {
                    viewBinding.etNewPasswd.transformationMethod = null
                    viewBinding.etNewPasswd.setSelection(viewBinding.etNewPasswd.text.length)
                }
            }
            R.id.ivEyeConfirmPasswd -> {
                if (viewBinding.etConfirmPasswd.transformationMethod == null) {
                    viewBinding.etConfirmPasswd.transformationMethod = PasswordTransformationMethod()
                    viewBinding.etConfirmPasswd.setSelection(viewBinding.etConfirmPasswd.text.length)
                } else {
                    viewBinding.etConfirmPasswd.transformationMethod = null
                    viewBinding.etConfirmPasswd.setSelection(viewBinding.etConfirmPasswd.text.length)
                }
            }
            R.id.btnPasswdReset -> {
                // Both fields are trimmed, so "abc123 " and "abc123" compare as equal and the
                // trimmed value is what gets submitted.
                val newPasswd = viewBinding.etNewPasswd.text.toString().trim()
                val confPasswd = viewBinding.etConfirmPasswd.text.toString().trim()

                // `first` says whether the password passed, and `second` is the message shown when
                // it did not.
                val passwdValidator = Utils.Validators.PASSWORD.validate(newPasswd, "")
                Utils.hideKeyboard(this)
                if (!passwdValidator.first) {
                    viewBinding.rootLayout.snackbar(passwdValidator.second)
                } else if (newPasswd != confPasswd) {
                    val message = resources.getString(R.string.v_pass_match)
                    viewBinding.rootLayout.snackbar(message)
                } else {
                    // This only starts the request; its result comes back through the forgotPass
                    // observer set up in onCreate.
                    viewModel.forgotPass(newPasswd, cc!!, phone!!, otp)
                }
            }
        }
    }
}
