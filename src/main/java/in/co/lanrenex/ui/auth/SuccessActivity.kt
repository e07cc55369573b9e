/*
 * Shows a confirmation message passed in the "message" extra. It uses the "activity" extra to pick
 * the button label and where the button leads. ChangePasswd and EditProfile lead to HomeActivity
 * with the home_back label. ActivateAccount, ForgotPasswd and Signup lead to LoginActivity with
 * the login_back label. In every case the button finishes this screen after starting the next one.
 * A missing or unknown "activity" value matches no branch, which leaves the button with its layout
 * text and no click listener.
 */
package `in`.co.lanrenex.ui.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ui.home.HomeActivity

class SuccessActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success)

        val fromActivity = intent.getStringExtra("activity")
        val message = intent.getStringExtra("message")
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        val btnBack = findViewById<Button>(R.id.btnBack)

        // A missing "message" extra gives null, which leaves the message text empty.
        tvMessage.text = message

        // The comparison is exact, so a value that differs only in case, such as "signup", falls
        // through with no branch taken.
        when(fromActivity) {
            "ChangePasswd" -> {
                btnBack.text = resources.getString(R.string.home_back)

                btnBack.setOnClickListener {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
            }
            "EditProfile" -> {
                btnBack.text = resources.getString(R.string.home_back)

                btnBack.setOnClickListener {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
            }
            "ActivateAccount" -> {
                btnBack.text = resources.getString(R.string.login_back)

                btnBack.setOnClickListener {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
            "ForgotPasswd" -> {
                btnBack.text = resources.getString(R.string.login_back)

                btnBack.setOnClickListener {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
            "Signup" -> {
                btnBack.text = resources.getString(R.string.login_back)

                // The "phone" extra that SignupActivity sends is not read here.
                btnBack.setOnClickListener {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
        }
    }
}
