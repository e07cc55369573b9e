/*
 * Exposes UserRepo's auth operations to the UI as LiveData and schedules a background upload of
 * the user image. Each operation launches a coroutine on the IO dispatcher in viewModelScope and
 * collects the repository's flow of DataState values. Each value is passed to the main thread and
 * set on that operation's private MutableLiveData, which observers read through a read-only
 * LiveData getter. Coroutines are cancelled when the ViewModel is cleared, and each call returns
 * its Job so one can be cancelled sooner. Repeated calls of one operation run at the same time and
 * write to the same LiveData, so the latest emission from either is what observers see last.
 */
package `in`.co.lanrenex.ui.auth

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.lanrenex.data.WorkManagerConstraints
import `in`.co.lanrenex.data.repositories.UserRepo
import `in`.co.lanrenex.data.workers.UploadUserImgWorker
import `in`.co.lanrenex.other.DataState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(private val mCtx: Context, private val repo: UserRepo) : ViewModel() {

    private val _userLogin = MutableLiveData<DataState<Boolean>>()
    private val _userLogout = MutableLiveData<DataState<Boolean>>()
    private val _userSignup = MutableLiveData<DataState<Boolean>>()
    private val _userSendOTP = MutableLiveData<DataState<Boolean>>()
    private val _userVeriOTP = MutableLiveData<DataState<Boolean>>()
    private val _forgotPass = MutableLiveData<DataState<Boolean>>()
    private val _changePass = MutableLiveData<DataState<String>>()
    /**
     * repo.loggedIn() is called only once, when the ViewModel is built, and isLoggedIn holds that
     * same result.
     */
    private var _isLoggedIn = repo.loggedIn()

    val isLoggedIn = _isLoggedIn
    val userLogin: LiveData<DataState<Boolean>> get() = _userLogin
    val userLogout: LiveData<DataState<Boolean>> get() = _userLogout
    val userSignup: LiveData<DataState<Boolean>> get() = _userSignup
    val userSendOTP: LiveData<DataState<Boolean>> get() = _userSendOTP
    val userVeriOTP: LiveData<DataState<Boolean>> get() = _userVeriOTP
    val forgotPass: LiveData<DataState<Boolean>> get() = _forgotPass
    val userChangePass: LiveData<DataState<String>> get() = _changePass

    fun uploadImg() {

        try {
            // The worker waits until the shared network constraint is met. On retry, linear
            // backoff grows the wait by 120 seconds per attempt, so 120 s, then 240 s, then 360 s.
            val uploadUserImgWorker = OneTimeWorkRequestBuilder<UploadUserImgWorker>()
                .setConstraints(WorkManagerConstraints.networkConstraint)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 120L, TimeUnit.SECONDS)
                .build()

            WorkManager.getInstance(mCtx).enqueue(uploadUserImgWorker)
        } catch (e: Exception) {
            // Any failure while building or enqueuing the request is recorded to Crashlytics and
            // not rethrown, so the caller gets no signal of it.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun login(username: String, password: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repo.login(username, password).collect {
                // setValue must run on the main thread, so each emission switches there. Unlike
                // postValue, which can merge quick updates, this delivers every DataState, such as
                // a loading state followed by a result.
                withContext(Dispatchers.Main) {
                    _userLogin.value = it
                }
            }
        }

    fun logout(username: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repo.logout(username).collect {
                withContext(Dispatchers.Main) {
                    _userLogout.value = it
                }
            }
        }

    fun signup(
        first_name: String,
        last_name: String,
        username: String,
        password: String,
        country_code: String,
        phone_number: String
    ): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // The six sign-up fields are passed to the repository in the same order as this
            // method's parameters.
            repo.signup(
                first_name,
                last_name,
                username,
                password,
                country_code,
                phone_number
            ).collect {
                withContext(Dispatchers.Main) {
                    _userSignup.value = it
                }
            }
        }

    fun sendOTP(option: String, cc: String, phone: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repo.sendOTP(option, cc, phone).collect {
                withContext(Dispatchers.Main) {
                    _userSendOTP.value = it
                }
            }
        }

    fun veriOTP(cc: String, phone: String, otp: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repo.veriOTP(cc, phone, otp).collect {
                withContext(Dispatchers.Main) {
                    _userVeriOTP.value = it
                }
            }
        }

    fun forgotPass(password: String, cc: String, phone: String, otp: Int): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repo.forgotPass(password, cc, phone, otp).collect {
                withContext(Dispatchers.Main) {
                    _forgotPass.value = it
                }
            }
        }

    /**
     * Results of this operation are String DataStates and reach observers through userChangePass,
     * unlike the Boolean results of the other operations.
     */
    fun changePass(oldPass: String, newPass: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            repo.changePass(oldPass, newPass).collect {
                withContext(Dispatchers.Main) {
                    _changePass.value = it
                }
            }
        }
}
