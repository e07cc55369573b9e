/*
 * Wraps the account endpoints (login, logout, signup, OTP, password reset and change, token
 * refresh, image upload, recharge status) and keeps the results in PreferenceProvider. Most
 * user-facing calls return a cold Flow that emits Loading, then Success or Error. A collector
 * therefore sees each outcome as a value rather than as an exception. Login writes the user and
 * the logged-in flag that later calls such as authToken and uploadUserImgGS read back from prefs.
 */
package `in`.co.lanrenex.data.repositories

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.lanrenex.data.models.User
import `in`.co.lanrenex.data.network.ApiException
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NoInternetException
import `in`.co.lanrenex.data.network.SafeApiRequest
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * apiService serves only userToken, while apiService1 serves the image upload and the FCM
 * registration. projRepo supplies the locally stored owners for the recharge check.
 */
class UserRepo(
    internal val apiService: ApiService,
    internal val apiService1: ApiService,
    private val prefs: PreferenceProvider,
    private val projRepo: ProjRepo
) : SafeApiRequest() {

    fun loggedIn(): Boolean {
        return prefs.isLoggedIn()
    }

    /**
     * The flow is cold, so the request runs only when collected and runs again on each new
     * collection.
     */
    suspend fun login(username: String, password: String): Flow<DataState<Boolean>> = flow {
        try {
            emit(DataState.Loading(true))
            val data = apiRequest { loginResponse(username, password) }
            // The user is saved and marked logged in before the FCM call, so prefs already hold
            // the session when fcmToken runs.
            save(data.data)
            prefs.setLoggedIn(true)
            // fcmToken handles its own errors with a toast, so a failure there never turns a
            // successful login into an Error emission.
            fcmToken()
            emit(DataState.Success(true))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }

    private fun save(user: User) {
        prefs.setUser(user)
    }

    /**
     * Reads the image URI from the saved user and converts it with Utils. When the conversion
     * gives null, nothing is sent.
     */
    suspend fun uploadUserImgGS() {
        try {
            Utils.uriToMultipartCont(Uri.parse(prefs.getUser().image), "image", 256, 50)?.let { md ->
                val response = apiRequest { apiService1.uploadImg(md) }
                // The stored image value is replaced with whatever the server returns for the
                // upload.
                prefs.setImg(response.data)
            }
        } catch (e: ApiException) {
            // a failed image upload is silently ignored
        }
    }

    suspend fun logout(username: String): Flow<DataState<Boolean>> = flow {
        try {
            emit(DataState.Loading(true))
            apiRequest { logoutResponse(username) }
            // The logged-in flag is cleared only after the server accepts the logout. On any
            // caught error the user stays logged in locally.
            prefs.setLoggedIn(false)
            emit(DataState.Success(true))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }

    suspend fun signup(first_name: String, last_name: String, username: String, password: String, country_code: String, phone_number: String): Flow<DataState<Boolean>> = flow {
        try {
            emit(DataState.Loading(true))
            // The server response is discarded and nothing is written to prefs, so signup alone
            // does not log the user in.
            apiRequest { signupRequest(first_name, last_name, username, password, country_code, phone_number) }
            emit(DataState.Success(true))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }

    suspend fun sendOTP(option: String, cc: String, phone_number: String): Flow<DataState<Boolean>> = flow {
        try {
            emit(DataState.Loading(true))
            apiRequest { sendOtpRequest(option, cc, phone_number) }
            emit(DataState.Success(true))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }

    suspend fun veriOTP(cc: String, phone_number: String, otp: Int): Flow<DataState<Boolean>> = flow {
        try {
            emit(DataState.Loading(true))
            apiRequest { verifyOtpRequest(cc, phone_number, otp) }
            emit(DataState.Success(true))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }

    suspend fun authToken() {
        try {
            // Uses the username and password stored at login. On any failure the previous token
            // stays in prefs.
            val token = apiRequest { apiService.userToken(prefs.getUser().username, prefs.getUser().password) }
            prefs.setToken(token.data)
        } catch (e: Exception) {
            // Every exception is caught here, so callers never see a failure from authToken.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    suspend fun getRechargeStatus() {
        try {
            // The owner list comes from local storage, not the network, and is sent as-is in the
            // request.
            val ownerList = projRepo.roomGetAllOwners()
            val recharge = apiRequest { rechargeStatusResponse(ownerList) }
            prefs.setRechargeExpired(recharge.data.owners_rec)
            prefs.setResponsesExpired(recharge.data.owners_forms)
        } catch (e: NoInternetException) {
            Utils.suspendToast("No internet connection", true)
        } catch (e: ApiException) {
            Utils.suspendToast(e.message!!, true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private suspend fun fcmToken() {
        try {
            // Returns early without a request when either the device id or the FCM token is
            // missing from prefs.
            val deviceId = prefs.getDeviceId() ?: return
            val fcmToken = prefs.getFcmToken() ?: return
            apiRequest { apiService1.userFCM(deviceId, fcmToken) }
        } catch (e: ApiException) {
            Utils.suspendToast(e.message!!, true)
        } catch (e: NoInternetException) {
            Utils.suspendToast("No internet connection", true)
        }
    }

    suspend fun forgotPass(password: String, cc: String, phone: String, otp: Int): Flow<DataState<Boolean>> = flow {
        try {
            emit(DataState.Loading(true))
            apiRequest { forgotPassRequest(password, cc, phone, otp) }
            emit(DataState.Success(true))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }

    suspend fun changePass(oldPass: String, newPass: String): Flow<DataState<String>> = flow {
        try {
            // Loading carries a String here because the flow's type is DataState<String>, unlike
            // the Boolean flows above.
            emit(DataState.Loading("loading"))
            val data = apiRequest { changePassResponse(oldPass, newPass) }
            prefs.setToken(data.data.token)
            prefs.setPass(data.data.password)
            // Falls back to "Success" when the server sends no message. The new token and password
            // are already stored by this point.
            emit(DataState.Success(data.message ?: "Success"))
        } catch (e: ApiException) {
            emit(DataState.Error(e.message!!))
        } catch (e: NoInternetException) {
            emit(DataState.Error("No internet connection"))
        }
    }
}
