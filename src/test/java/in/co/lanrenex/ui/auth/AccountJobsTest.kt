/*
 * Drives the account screens through Robolectric against StubServer. It checks what each screen
 * leaves behind: the stored session, the server's OTPs, the messages shown and the screen started
 * next. Helpers start an activity, type and click by view id, and follow the intent an activity
 * starts into the next screen, so each test reads as the user's path. nextIntent both waits for
 * and consumes a started intent, so each start can be read only once. The profile tests reach
 * HomeActivity by logging in first.
 */
package `in`.co.lanrenex.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.context
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.texts
import `in`.co.lanrenex.ui.home.HomeActivity
import `in`.co.lanrenex.ui.start.LoadingActivity
import `in`.co.lanrenex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account jobs of issue 8, each driven from its own screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * A getter, so each read builds a new PreferenceProvider over the same stored preferences.
     */
    private val prefs get() = PreferenceProvider(context())

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The intent [from] starts, once it has started one (taken off the app-wide queue). */
    private fun nextIntent(from: Activity): Intent {
        // peek leaves the queue untouched, so the intent is taken only after it has appeared.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    private fun next(from: Activity): String = nextIntent(from).component!!.className

    /** Starts the activity [from] asked for. */
    private fun follow(from: Activity): Activity {
        // The next activity is built with the very intent it was sent, so its extras reach the new
        // screen.
        val intent = nextIntent(from)
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Polls the visible texts, so a message shown only after a server round trip is still caught.
     */
    private fun Activity.shows(text: String) = waitFor { texts(this).contains(text) }

    /** Logs in from LoginActivity and returns the name of the screen it goes on to. */
    private fun logIn(username: String, password: String): String =
        start(LoginActivity::class.java).run {
            type(R.id.etUsername, username)
            type(R.id.etPassword, password)
            click(R.id.btnLogin)
            // Returns only the class name of the requested screen; the next screen is never built
            // here.
            next(this)
        }

    /**
     * Compared against next's result, since these tests check which screen is requested rather
     * than building it.
     */
    private val loading = LoadingActivity::class.java.name

    @Test
    fun logInStoresTheSessionAndGoesToLoading() {
        assertEquals(loading, logIn("asha.surveyor", "Asha@1234"))
        assertTrue(prefs.isLoggedIn())
        assertEquals(1, prefs.getUser().user_id)
        assertEquals("asha.surveyor", prefs.getUser().username)
        assertTrue(prefs.getAuthToken()!!.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndStays() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.etUsername, "asha.surveyor")
        login.type(R.id.etPassword, "Wrong@1234")
        login.click(R.id.btnLogin)
        login.shows("Unable to log in with the provided credentials.")
        // nextStartedActivity is null when nothing was started, so the failed log-in stayed on
        // this screen.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(prefs.isLoggedIn())
    }

    @Test
    fun emptyPasswordIsRefusedWithNoRequest() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.etUsername, "asha.surveyor")
        login.click(R.id.btnLogin)
        login.shows("Password cannot be empty.")
        // Reads the screen's own AuthViewModel. A null userLogin shows that no log-in result was
        // ever set.
        assertNull(ViewModelProvider(login)[AuthViewModel::class.java].userLogin.value)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun signUpRegistersAUserWhoCanLogIn() {
        val signup = start(SignupActivity::class.java)
        signup.type(R.id.etFirstName, "Nisha")
        signup.type(R.id.etLastName, "Rao")
        signup.type(R.id.etUsername, "nisha.rao")
        signup.type(R.id.etPasswd, "Nisha@1234")
        signup.type(R.id.etCPasswd, "Nisha@1234")
        signup.type(R.id.etPhone, "9876500009")
        signup.click(R.id.btnSignup)
        // The success screen's back button leads to log-in, where the new credentials must work.
        val success = follow(signup)
        assertTrue(success is SuccessActivity)
        success.click(R.id.btnBack)
        assertEquals(LoginActivity::class.java.name, next(success))
        assertEquals(loading, logIn("nisha.rao", "Nisha@1234"))
    }

    @Test
    fun otpIsSentAndOnlyTheServersOneIsVerified() {
        val send = start(SendOTPActivity::class.java, Intent(context(), SendOTPActivity::class.java).putExtra("activity", "ActivateAccount"))
        send.type(R.id.etPhone, "9876500002")
        send.click(R.id.btnVerify)
        val verify = follow(send)
        assertTrue(verify is VerifyOTPActivity)
        // The OTP the server issued for this number. Adding one modulo 1000000 always gives a
        // different code: 123456 becomes 123457, and 999999 becomes 0.
        val otp = rule.server.lastOtp("+91", "9876500002")!!
        verify.type(R.id.etCode, ((otp + 1) % 1000000).toString())
        verify.click(R.id.btnVerify)
        verify.shows("Invalid OTP.")
        verify.type(R.id.etCode, otp.toString())
        verify.click(R.id.btnVerify)
        val success = follow(verify)
        assertTrue(success is SuccessActivity)
        assertTrue(texts(success).contains("Your account activation is successful."))
    }

    @Test
    fun forgotPasswordResetsItForTheNextLogIn() {
        val login = start(LoginActivity::class.java)
        login.click(R.id.tvForgot)
        // The forgot link starts the phone-entry screen. From there the OTP flow matches
        // activation, but it ends on the reset screen.
        val send = follow(login)
        send.type(R.id.etPhone, "9876500003")
        send.click(R.id.btnVerify)
        val verify = follow(send)
        verify.type(R.id.etCode, rule.server.lastOtp("+91", "9876500003").toString())
        verify.click(R.id.btnVerify)
        val reset = follow(verify)
        assertTrue(reset is ForgotPasswdActivity)
        reset.type(R.id.etNewPasswd, "Meera#5678")
        reset.type(R.id.etConfirmPasswd, "Meera#5678")
        reset.click(R.id.btnPasswdReset)
        val success = follow(reset)
        assertTrue(texts(success).contains("Your password reset is successful."))
        success.click(R.id.btnBack)
        assertEquals(LoginActivity::class.java.name, next(success))
        // The number used above belongs to another seeded account, which must now log in with the
        // new password.
        assertEquals(loading, logIn("meera.owner", "Meera#5678"))
    }

    /** Opens the profile tab of HomeActivity, as a logged-in user reaches it. */
    private fun profile(): HomeActivity {
        // The log-in stores the session; HomeActivity is then started directly, not through the
        // loading screen.
        logIn("asha.surveyor", "Asha@1234")
        val home = start(HomeActivity::class.java)
        // Selects the profile navigation item; the wait ends once the logout view is in the
        // layout.
        home.findViewById<View>(R.id.navigation_profile).performClick()
        waitFor { home.findViewById<View>(R.id.tvLogout) != null }
        return home
    }

    @Test
    fun changePasswordFromTheProfileChecksTheOldOneAndKeepsTheNew() {
        val home = profile()
        home.click(R.id.tvPasswd)
        val change = follow(home)
        assertTrue(change is ChangePasswordActivity)
        // A wrong old password must be refused with the server's message before the right one is
        // tried.
        change.type(R.id.etOldPasswd, "Asha@0000")
        change.type(R.id.etNewPasswd, "Asha#5678")
        change.type(R.id.etConfirmPasswd, "Asha#5678")
        change.click(R.id.btnPasswdChange)
        change.shows("The old password is incorrect.")
        change.type(R.id.etOldPasswd, "Asha@1234")
        change.click(R.id.btnPasswdChange)
        val success = follow(change)
        assertTrue(texts(success).contains("Password changed."))
        // The new password is kept in the stored user.
        assertEquals("Asha#5678", prefs.getUser().password)
        prefs.setLoggedIn(false) // as after a log out, so the login screen asks again
        assertEquals(loading, logIn("asha.surveyor", "Asha#5678"))
    }

    @Test
    fun logOutFromTheProfileClearsTheSessionAndGoesToLogIn() {
        val home = profile()
        home.click(R.id.tvLogout)
        // Logging out must start log-in, clear the session and finish the home screen.
        assertEquals(LoginActivity::class.java.name, next(home))
        assertFalse(prefs.isLoggedIn())
        assertTrue(home.isFinishing)
    }
}
