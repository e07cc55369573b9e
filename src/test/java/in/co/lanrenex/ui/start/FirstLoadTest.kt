/*
 * Tests start-up. The first load after login fills every table, chooses the current project and
 * schedules the plan check. LoadingActivity still opens home when the first fetch fails or the
 * token is missing. A failed in-app update on the splash screen leads on to login. The scheduled
 * workers never run by themselves; the test runs them by hand to check what they change in the
 * preferences.
 */
package `in`.co.lanrenex.ui.start

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.play.core.install.model.ActivityResult
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.context
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.workers.CheckPlanStatusWorker
import `in`.co.lanrenex.data.workers.DownloadAuthTokenWorker
import `in`.co.lanrenex.loginAndLoad
import `in`.co.lanrenex.runWorker
import `in`.co.lanrenex.ui.auth.LoginActivity
import `in`.co.lanrenex.ui.home.HomeActivity
import `in`.co.lanrenex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstLoadTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun firstLoadStoresTheUsersDataSchedulesTheWorkersAndGoesHome() {
        val loading = loginAndLoad()
        val prefs = loading.prefs
        // The first load ends by starting HomeActivity, with project 1 as the current project.
        assertEquals(HomeActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertEquals(1, prefs.getCurrentProj())

        SQLiteDatabase.openDatabase(context().getDatabasePath("lanrenex_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            for (table in listOf("projects", "forms", "pages", "questions", "options", "survey_area", "survey_area_geom", "shapefile", "answers", "features")) {
                // The table name is the message, so the assertion names the first table the load
                // left empty.
                assertTrue(table, DatabaseUtils.queryNumEntries(db, table) > 0)
            }
            assertEquals(2L, DatabaseUtils.queryNumEntries(db, "projects"))
        }

        // The plan check is scheduled on the way home; the token refresh only when no token was
        // stored, and the login stored one.
        val work = WorkManager.getInstance(context())
        // Unique work holds one plan check, still enqueued; the token work was never scheduled
        // because login already stored a token.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("check_plan_status").get().single().state)
        assertTrue(work.getWorkInfosForUniqueWork("fetch_token").get().isEmpty())

        val token = prefs.getAuthToken()
        runWorker(DownloadAuthTokenWorker::class.java)
        // The token refresh replaces the stored token, so the value differs from the one login
        // saved.
        assertNotEquals(token, prefs.getAuthToken())
        runWorker(CheckPlanStatusWorker::class.java)
        // The plan check marks owners 3 and 4 expired; the list is sorted because the stored order
        // is not fixed.
        assertEquals(listOf(3, 4), prefs.getRechargeExpired().sorted())
    }

    @Test
    fun loadingGoesHomeWhenTheFirstFetchFailsAndWhenOnlyTheTokenIsMissing() {
        val prefs = PreferenceProvider(context())
        prefs.setLoggedIn(true)
        // A token the server does not know: the first fetch fails, and home opens all the same.
        prefs.setToken("unknown")
        // This load fetches in the background, so the test waits for a started intent; peek leaves
        // it in place for the next line to take.
        val failed = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        waitFor { shadowOf(failed).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(failed).nextStartedActivity.component!!.className)
        // The failed fetch still clears the first-sync flag, which sends the next launch down the
        // already-synced path.
        assertFalse(prefs.isFirstSync())

        // First sync done and no token stored: the token refresh is scheduled and home opens.
        prefs.setToken("")
        // With first sync done and the token empty, home is started during setup itself, so no
        // wait is needed.
        val noToken = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(noToken).nextStartedActivity?.component?.className)
        assertEquals(1, WorkManager.getInstance(context()).getWorkInfosForUniqueWork("fetch_token").get().size)
    }

    @Test
    fun aFailedInAppUpdateGoesOnToLogIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Drains every intent the splash screen started, so the check below sees only what the
        // update result starts.
        while (shadowOf(splash).nextStartedActivity != null) Unit
        // What Play's immediate update flow hands back when the update failed.
        shadowOf(splash).callOnActivityResult(2, ActivityResult.RESULT_IN_APP_UPDATE_FAILED, null)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
