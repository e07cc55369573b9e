/*
 * Shows one of three static info pages, or a default page, chosen by the "option" string extra
 * that ProfileFragment sends. Each known option loads its own layout, installs the toolbar
 * included in that layout as the action bar, enables the up arrow and sets a matching title. Up
 * navigation then behaves like the back key and returns to the caller.
 */
package `in`.co.lanrenex.ui.home.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import `in`.co.lanrenex.R

class InfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The match is exact and case-sensitive, and any other value, including a missing extra
        // (null), falls to the default layout.
        when (intent.getStringExtra("option")) {
            "About" -> {
                setContentView(R.layout.layout_about)
                setSupportActionBar(findViewById(R.id.incToolbar))
                supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                }
                supportActionBar?.run {
                    title = "About"
                }
            }
            "Terms" -> {
                setContentView(R.layout.layout_terms)
                setSupportActionBar(findViewById(R.id.incToolbar))
                supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                }
                supportActionBar?.run {
                    title = "Terms"
                }
            }
            "Privacy" -> {
                setContentView(R.layout.layout_privacy)
                setSupportActionBar(findViewById(R.id.incToolbar))
                supportActionBar?.run {
                    setDisplayHomeAsUpEnabled(true)
                }
                supportActionBar?.run {
                    title = "Privacy"
                }
            }
            else -> {
                setContentView(R.layout.activity_info)
                // No toolbar is installed on this path, so only an action bar supplied by the
                // theme, if there is one, gets the title.
                supportActionBar?.run {
                    title = resources.getString(R.string.title_profile)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled as a plain back press, and returning true reports the event as handled.
        super.onBackPressed()
        return true
    }

}
