/*
 * Screen where a logged-in user changes their password. A tap on the change button checks the
 * three fields locally and, if they pass, asks AuthViewModel to change it. The userChangePass
 * LiveData then drives the screen: a touch-blocking progress view while loading, a snackbar on
 * error, and on success a SuccessActivity carrying the posted message while this screen closes.
 * The eye icons toggle each field between masked and plain text.
 */
package `in`.co.lanrenex.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivityChangePasswordBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.other.hide
import `in`.co.lanrenex.other.show
import `in`.co.lanrenex.other.snackbar

/**
 * Changes the logged-in user's password. UserRepo stores the token and password that the server
 * sends back.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChangePasswordActivity : Hilt_ChangePasswordActivity(), View.OnClickListener {
    private lateinit var binding: ActivityChangePasswordBinding
    private val viewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed and
        // the latest state is delivered again after recreation.
        viewModel.userChangePass.observe(this) {
            when (it) {
                is DataState.Loading -> binding.progressBar.show(this)
                is DataState.Error -> {
                    binding.progressBar.hide(this)
                    binding.rootLayout.snackbar(it.error)
                }
                is DataState.Success -> {
                    binding.progressBar.hide(this)
                    val intent = Intent(this, SuccessActivity::class.java)
                    // The activity extra tells SuccessActivity which flow finished; message
                    // carries the value the view model posted with Success.
                    intent.putExtra("activity", "ChangePasswd")
                    intent.putExtra("message", it.msg)
                    startActivity(intent)
                    // Finished so that Back from the success screen does not return to this form.
                    finish()
                }
            }
        }
        binding.incToolbar.ibBack.setOnClickListener(this)
        binding.btnPasswdChange.setOnClickListener(this)
        binding.ivEyeOldPasswd.setOnClickListener(this)
        binding.ivEyeNewPasswd.setOnClickListener(this)
        binding.ivEyeConfirmPasswd.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ibBack -> finish()
            R.id.ivEyeOldPasswd -> toggleMask(binding.etOldPasswd)
            R.id.ivEyeNewPasswd -> toggleMask(binding.etNewPasswd)
            R.id.ivEyeConfirmPasswd -> toggleMask(binding.etConfirmPasswd)
            R.id.btnPasswdChange -> {
                // Surrounding spaces are dropped from all three fields before any check.
                val oldPasswd = binding.etOldPasswd.text.toString().trim()
                val newPasswd = binding.etNewPasswd.text.toString().trim()
                val confPasswd = binding.etConfirmPasswd.text.toString().trim()
                // The current password is only checked for presence, as at login; the new one
                // must pass the signup rules.
                val passwdValidator = Utils.Validators.PASSWORD.validate(newPasswd, "")
                // Runs on every press, before any message or request.
                Utils.hideKeyboard(this)
                // Checks stop at the first failure: empty current password, then the new password
                // rules, then confirmation. For example, an empty current field shows v_empty
                // formatted with "Password" even if the others are also wrong.
                if (oldPasswd.isEmpty()) {
                    binding.rootLayout.snackbar(getString(R.string.v_empty).format("Password"))
                } else if (!passwdValidator.first) {
                    binding.rootLayout.snackbar(passwdValidator.second)
                } else if (newPasswd != confPasswd) {
                    binding.rootLayout.snackbar(resources.getString(R.string.v_pass_match))
                } else {
                    // Reached only when all three checks pass; the confirmation itself is not
                    // sent.
                    viewModel.changePass(oldPasswd, newPasswd)
                }
            }
        }
    }

    // A null transformation shows the text plainly; each tap swaps masked and plain.
    private fun toggleMask(editText: EditText) {
        // Assumes masked fields carry a non-null transformation; a field that starts plain is
        // masked by its first tap.
        editText.transformationMethod =
            if (editText.transformationMethod == null) PasswordTransformationMethod() else null
        // Keeps the cursor at the end of the text after the swap.
        editText.setSelection(editText.text.length)
    }
}
