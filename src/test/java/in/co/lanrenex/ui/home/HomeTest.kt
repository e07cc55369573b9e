/*
 * Tests HomeActivity against the stub server that ServerRule starts. They cover the project list
 * and its search, the per-row sync, upload and leave actions, plan-expiry checks when a project is
 * opened, and the profile and notifications tabs. Each test begins with home(). The helpers rows,
 * row, menu and open lay out the RecyclerView and act on rows the way taps do. The database is
 * opened directly to plant unsent answers and features and to read their is_uploaded flags.
 * Workers run only where a test calls runWorker, so their effects appear exactly there.
 */
package `in`.co.lanrenex.ui.home

import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.contentUri
import `in`.co.lanrenex.context
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.workers.CheckPlanStatusWorker
import `in`.co.lanrenex.data.workers.UploadUserImgWorker
import `in`.co.lanrenex.loginAndLoad
import `in`.co.lanrenex.runWorker
import `in`.co.lanrenex.stubs.StubServer
import `in`.co.lanrenex.texts
import `in`.co.lanrenex.ui.home.profile.InfoActivity
import `in`.co.lanrenex.ui.survey.map.MapSurveyActivity
import `in`.co.lanrenex.ui.survey.nomap.NoMapSurveyActivity
import `in`.co.lanrenex.ui.survey.offline
import `in`.co.lanrenex.waitFor
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Gives each test a running stub server through rule.server; the no-survey-area test assigns a
     * new one to it.
     */
    @get:Rule
    val rule = ServerRule()

    /**
     * A getter, so every use builds a new PreferenceProvider over the test context rather than
     * holding one.
     */
    private val prefs get() = PreferenceProvider(context())

    /** Logs asha in, lets LoadingActivity do the first load and opens the HomeActivity it starts. */
    private fun home(): HomeActivity {
        // loginAndLoad hands back the LoadingActivity; the intent it started next is the one for
        // HomeActivity, so home is built from that intent with the extras loading put on it.
        val loading = loginAndLoad()
        // setup() takes the activity through create, start and resume so its list is bound before
        // the wait; two rows matches the two projects the first load stores.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
        // The first load has ended once no project is still processing and nothing is fetching.
        SQLiteDatabase.openDatabase(context().getDatabasePath("lanrenex_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            waitFor { rows(home).size == 2 && !prefs.isFetching() && DatabaseUtils.longForQuery(db, "SELECT count(*) FROM projects WHERE is_processing = 1", null) == 0L }
        }
        // Callers can act on rows straight away, because the wait has already let the background
        // first load finish.
        return home
    }

    private fun rows(home: HomeActivity): List<View> {
        val rv = home.findViewById<RecyclerView>(R.id.rvProjList)
        // Robolectric runs no real layout pass, so the list is measured and laid out by hand in a
        // 1080 by 4000 box; only laid-out children exist, so this counts visible rows, not adapter
        // items.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * single() fails when no row, or more than one row, contains the name, so the names used here
     * must be unique in the list.
     */
    private fun row(home: HomeActivity, name: String) = rows(home).single { name in texts(it) }

    /** Picks [item] from the row's popup menu, as a tap on it does. */
    private fun menu(home: HomeActivity, name: String, item: Int) {
        // The tap shows the row's PopupMenu; its listener is then called with the chosen item
        // directly, without the menu being drawn.
        row(home, name).findViewById<View>(R.id.ivMenu).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** Opens the project and hands back the activity it starts, or null (then a toast says why). */
    private fun open(home: HomeActivity, name: String): String? {
        row(home, name).performClick()
        // nextStartedActivity also removes the intent it returns, so each call sees only what its
        // own tap started; null means nothing was started.
        return shadowOf(home).nextStartedActivity?.component?.className
    }

    @Test
    fun projectsListedSearchedSyncedUploadedOpenedAndLeft() {
        val home = home()
        // Taking out the fixed headings leaves the name, role, status and the three figures under
        // those headings, in view-tree order.
        assertEquals(listOf("Ward 12 Property Survey", "Surveyor", "Active", "2", "2", "3"), texts(row(home, "Ward 12 Property Survey")).filter { it !in HEADS })
        assertEquals(listOf("Household Water Access Survey", "Surveyor", "Active", "1", "3", "0"), texts(row(home, "Household Water Access Survey")).filter { it !in HEADS })

        val bar = home.findViewById<Toolbar>(R.id.incToolbar).menu
        // Running the search action expands it, so the SearchView exists before a query is set;
        // setQuery with submit false filters the way typing does.
        bar.performIdentifierAction(R.id.search, 0)
        val search = bar.findItem(R.id.search).actionView as SearchView
        search.setQuery("water", false)
        assertEquals(1, rows(home).size)
        search.setQuery("no such project", false)
        assertEquals(0, rows(home).size)
        // The empty query brings both rows back, so the later row() lookups can find them.
        search.setQuery("", false)

        // The fetch time is kept from before the sync so the wait can tell the sync's own fetch
        // has ended, because the value will have changed.
        val fetched = prefs.getLastDataFetch()
        menu(home, "Ward 12 Property Survey", R.id.sync)
        // The row takes taps again once the list shows it no longer processing.
        waitFor { prefs.getLastDataFetch() != fetched && row(home, "Ward 12 Property Survey").findViewById<View>(R.id.progressBar).visibility == View.GONE }

        // An answer the questionnaire saved and has not sent yet.
        SQLiteDatabase.openDatabase(context().getDatabasePath("lanrenex_db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("INSERT INTO answers (id, proj, surveyor, form, approved, is_uploaded, created_on) VALUES ('an-new', 1, 1, 11, 0, 0, ?)", arrayOf(System.currentTimeMillis()))
            // The upload runs inside the open connection so the same handle can poll the planted
            // answer's is_uploaded flag.
            menu(home, "Ward 12 Property Survey", R.id.upload_data)
            // The list takes taps again once its refresh spinner stops.
            waitFor { DatabaseUtils.longForQuery(db, "SELECT is_uploaded FROM answers WHERE id = 'an-new'", null) == 1L && !prefs.isFetching()
                && !home.findViewById<SwipeRefreshLayout>(R.id.srlProj).isRefreshing }
        }

        // The server reports every owner expired until a plan is paid.
        runWorker(CheckPlanStatusWorker::class.java)
        // The first plan check marked the owners expired, so tapping the row starts nothing and
        // only shows a toast.
        assertEquals(null, open(home, "Ward 12 Property Survey"))
        assertEquals("Plan for this project has expired. Please contact the project admin", ShadowToast.getTextOfLatestToast())
        // Once owners 3 and 4 are paid, a second plan check lets both projects open: the map
        // project in MapSurveyActivity and the other in NoMapSurveyActivity.
        rule.server.markPaid(3)
        rule.server.markPaid(4)
        runWorker(CheckPlanStatusWorker::class.java)
        assertEquals(MapSurveyActivity::class.java.name, open(home, "Ward 12 Property Survey"))
        assertEquals(NoMapSurveyActivity::class.java.name, open(home, "Household Water Access Survey"))

        // The toast count from before leaving lets the wait tell the leave toast apart from the
        // ones already shown.
        val toasts = ShadowToast.shownToastCount()
        menu(home, "Household Water Access Survey", R.id.exit)
        // The exit item opens a confirmation dialog; tapping its tvSelect view confirms the leave.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSelect).performClick()
        // Left once the row goes and the toast that says so has shown.
        waitFor { rows(home).size == 1 && ShadowToast.shownToastCount() > toasts }
        assertEquals("You have left Household Water Access Survey.", ShadowToast.getTextOfLatestToast())

        // Offline, a drawn feature and then an answer cannot go up: the upload says so, stays
        // unsent and leaves the list usable.
        offline()
        // Each round plants one unsent row, uploads while offline, expects the toast, and checks
        // that the row is still the only unsent one. It then deletes the row so the next round
        // counts from zero.
        SQLiteDatabase.openDatabase(context().getDatabasePath("lanrenex_db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            for ((table, row) in listOf(
                "features" to "INSERT INTO features (id, shp, sag, geom, created, edited, deleted, is_uploaded) VALUES ('f-new', 31, 'sag-101', '{}', 1, 0, 0, 0)",
                "answers" to "INSERT INTO answers (id, proj, surveyor, form, approved, is_uploaded, created_on) VALUES ('an-off', 1, 1, 11, 0, 0, 0)"
            )) {
                db.execSQL(row)
                menu(home, "Ward 12 Property Survey", R.id.upload_data)
                waitFor { ShadowToast.getTextOfLatestToast() == "No internet connection" }
                assertFalse(prefs.isFetching())
                // The table name is the assertion message, so a failure shows which round broke.
                assertEquals(table, 1L, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM $table WHERE is_uploaded = 0", null))
                db.execSQL("DELETE FROM $table WHERE is_uploaded = 0")
            }
        }
    }

    @Test
    fun aMapProjectWithNoSurveyAreaLoadsAndSaysSoWhenOpened() {
        // The server's project 1 has no survey area, nor any geometry.
        val seed = JsonParser().parse(File("stubs/server/seed.json").readText()).asJsonObject
        // Empties project 1's survey-area list in the seed copy; the next line removes every area
        // geometry.
        seed.getAsJsonArray("projects")[0].asJsonObject.add("sur_area", JsonArray())
        seed.add("sur_area_geom", JsonArray())
        // The altered seed goes to a temporary folder with the keystore copied next to it, since
        // the new server is given only that folder.
        val dir = Files.createTempDirectory("seed")
        File(dir.toFile(), "seed.json").writeText(seed.toString())
        Files.copy(Paths.get("stubs/server/keystore.p12"), dir.resolve("keystore.p12"))
        // The old server is stopped and the new one started before home() logs in, so the whole
        // first load runs against the altered seed.
        rule.server.stop()
        rule.server = StubServer(dir).apply { start() }

        val home = home()
        // The project still loads and lists, but opening it starts nothing; the toast gives the
        // reason.
        assertEquals(null, open(home, "Ward 12 Property Survey"))
        assertEquals("No Survey Area Assigned. Please ask admin to assign a survey area", ShadowToast.getTextOfLatestToast())
    }

    private fun tab(home: HomeActivity, id: Int) {
        // The tap on the bottom-navigation item swaps the shown page inside HomeActivity, so later
        // lookups go through home.
        home.findViewById<BottomNavigationView>(R.id.navView).findViewById<View>(id).performClick()
        waitFor { true }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profileShowsTheUserUploadsAPickedImageClearsTheCacheSharesAndOpensInfo() {
        val home = home()
        tab(home, R.id.navigation_profile)
        assertEquals("Profile", home.supportActionBar!!.title)
        assertEquals("asha.surveyor", home.findViewById<TextView>(R.id.tvUsername).text.toString())
        assertEquals("9876500001", home.findViewById<TextView>(R.id.tvPhone).text.toString())

        // The picker hands back a content uri of the chosen photo.
        val photo = File(context().cacheDir, "camera/me.jpg").apply { parentFile!!.mkdirs() }
        // The photo lies under cacheDir, which is why the cache clearing later in this test
        // removes it.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val picked = contentUri(photo)
        home.findViewById<View>(R.id.ivUserImg).performClick()
        // The tap on the user image starts a GET_CONTENT pick for a result; receiveResult returns
        // the chosen uri to the activity as the picker would.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
        // The picked uri is stored at once, and one upload job is queued under the worker's class
        // name. Only after runWorker does the image become the server's address, ending in the
        // file's name.
        assertEquals(picked.toString(), prefs.getUser().image)
        val upload = WorkManager.getInstance(context()).getWorkInfosByTag(UploadUserImgWorker::class.java.name).get()
        assertEquals(1, upload.size)
        runWorker(UploadUserImgWorker::class.java)
        assertEquals("https://survey-app.example/media/users/1/me.jpg", prefs.getUser().image)
        // A picked file that is no image goes up as it is.
        val notes = File(context().cacheDir, "camera/notes.txt").apply { writeText("no image") }
        home.findViewById<View>(R.id.ivUserImg).performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(contentUri(notes)))
        // The text file goes up under its own name as well, which shows the upload does not depend
        // on the file being an image.
        runWorker(UploadUserImgWorker::class.java)
        assertEquals("https://survey-app.example/media/users/1/notes.txt", prefs.getUser().image)

        home.findViewById<View>(R.id.tvCache).performClick()
        // Clearing asks for confirmation first, so the photo still exists until the dialog's
        // tvSelect view is tapped.
        assertTrue(photo.exists())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSelect).performClick()
        assertFalse(photo.exists())
        assertEquals("Process completed successfully.", ShadowToast.getTextOfLatestToast())

        home.findViewById<View>(R.id.tvShare).performClick()
        val share = shadowOf(home).nextStartedActivity
        // Sharing starts a chooser that wraps a plain-text intent.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("text/plain", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        for ((id, page, text) in listOf(
            Triple(R.id.tvAbout, "About", R.string.about_text),
            Triple(R.id.tvPrivacy, "Privacy", R.string.privacy_text),
            Triple(R.id.tvTerms, "Terms", R.string.terms_text)
        )) {
            home.findViewById<View>(id).performClick()
            // Each info item starts InfoActivity; building it from that intent lets the test check
            // its title and the matching string resource in its body.
            val info = Robolectric.buildActivity(InfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            assertEquals(page, info.supportActionBar!!.title)
            assertTrue(texts(info).contains(home.getString(text)))
        }
    }

    @Test
    fun notificationsOpenFromTheBottomNavigation() {
        val home = home()
        tab(home, R.id.navigation_notifications)
        assertEquals("Notifications", home.supportActionBar!!.title)
        // With no notifications stored, the tab shows only the empty-state text.
        assertTrue(texts(home).contains("No notifications."))
    }

    private companion object {
        /**
         * Fixed headings that appear in every project row; they are removed so assertions compare
         * only the row's values.
         */
        val HEADS = listOf("Active forms", "Data collected", "Assigned areas")
    }
}
