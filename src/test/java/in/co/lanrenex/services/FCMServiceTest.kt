/*
 * Exercises FCMService's push handling end to end. Each test logs in through loginAndLoad so the
 * local database holds the server's projects. It then hands the service RemoteMessages built by
 * send and polls the stored state with waitFor, because the service applies most tasks on
 * background work. proj reads a project with its relations from Room, blocking the test thread.
 */
package `in`.co.lanrenex.services

import com.google.firebase.messaging.RemoteMessage
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll
import `in`.co.lanrenex.loginAndLoad
import `in`.co.lanrenex.ui.start.SplashActivity
import `in`.co.lanrenex.waitFor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** FCMService as Android creates it, handed real push messages, with the replacement server up. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Created with the test instance; only onCreate is driven, and no start command is delivered.
     */
    private val service: FCMService = Robolectric.buildService(FCMService::class.java).create().get()

    /**
     * Every message carries an app field, "lanrenex" unless one is given.
     */
    private fun send(vararg data: Pair<String, String>, app: String = "lanrenex") =
        service.onMessageReceived(RemoteMessage.Builder("x").setData(mapOf("app" to app, *data)).build())

    /**
     * The cast yields null when the project is absent, so waitFor can poll for removal.
     */
    private fun proj(id: Int) = runBlocking { service.projRepo.roomGet(id) as ProjWithAll? }

    @Test
    fun newTokenIsStoredAndSentToTheServerAtLogin() {
        service.onNewToken("token-1")
        assertEquals("token-1", service.prefs.getFcmToken())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen routes on to log in; that start is taken here, so loginAndLoad waits for the log-in's own.
        waitFor { shadowOf(splash).nextStartedActivity != null }
        loginAndLoad()
        // The registration is looked up by user 1 and this device's id. This shows the stored
        // token reached the server during log-in.
        assertEquals("token-1", rule.server.fcmRegistration(1, service.prefs.getDeviceId()!!))
    }

    @Test
    fun planTasksChangeTheExpiredOwnersAndOtherAppsAreLeftAlone() {
        loginAndLoad()
        // A full project fetch fills both expired-owner lists, with owners 3 and 4 in each.
        runBlocking { service.projRepo.apiFetchAll(0).collect { } }
        assertEquals(listOf(3, 4), service.prefs.getRechargeExpired())
        assertEquals(listOf(3, 4), service.prefs.getResponsesExpired())

        send("task" to "recharged", "id" to "1", "owner" to "3", app = "other")
        assertEquals(listOf(3, 4), service.prefs.getRechargeExpired())

        send("task" to "recharged", "id" to "1", "owner" to "3")
        assertEquals(listOf(4), service.prefs.getRechargeExpired())
        assertEquals(listOf(4), service.prefs.getResponsesExpired())

        // Sent twice, yet owner 3 appears only once, at the end: the list keeps no duplicates and
        // keeps its order.
        send("task" to "responses_exhausted", "id" to "1", "owner" to "3")
        send("task" to "responses_exhausted", "id" to "1", "owner" to "3")
        assertEquals(listOf(4, 3), service.prefs.getResponsesExpired())
    }

    @Test
    fun projectTasksChangeTheStoredProject() {
        loginAndLoad()
        send("task" to "exit_proj", "id" to "1")
        waitFor { proj(1) == null }
        send("task" to "add_proj", "id" to "1")
        waitFor { proj(1) != null }

        // Three separate tasks change the same project row; the single wait checks that all three
        // flags landed.
        send("task" to "show_map_proj", "id" to "1", "show_map" to "False")
        send("task" to "offsite_survey_proj", "id" to "1")
        send("task" to "status_proj", "id" to "1", "is_active" to "False")
        waitFor { proj(1)!!.proj.run { !showMap && offsite && !isActive } }

        send("task" to "rem_proj", "id" to "1")
        waitFor { proj(1) == null }
        // Feature f-2002 being stored is the sign the fetch has got that far. The shapes, forms
        // and survey-area geometries are then checked in order.
        send("task" to "new_proj", "id" to "1")
        waitFor { runBlocking { service.featRepo.roomGetFwa("f-2002") } != null }
        proj(1)!!.run {
            assertEquals(listOf(31, 32), shp.map { it.id })
            assertEquals(listOf(11, 12), forms.map { it.id })
            assertEquals(listOf("sag-101", "sag-102", "sag-103"), surArea.single().geom.map { it.geom.id })
        }
    }

    @Test
    fun formTasksRemoveAndFetchTheForm() {
        loginAndLoad()
        send("task" to "rem_form", "id" to "13")
        waitFor { proj(2)!!.forms.isEmpty() }
        send("task" to "form_updates", "id" to "13")
        // runCatching absorbs failures from roomGet until the form is stored. The form counts as
        // fetched once its pages hold 21 questions.
        waitFor { runCatching { runBlocking { service.formRepo.roomGet(13) } }.getOrNull()?.pages?.flatMap { it.ques }?.size == 21 }

        send("task" to "rem_form", "id" to "13")
        waitFor { proj(2)!!.forms.isEmpty() }
        send("task" to "sur_form_status", "id" to "13")
        waitFor { proj(2)!!.forms.map { it.id } == listOf(13) }
    }

    @Test
    fun mapTasksChangeSurveyAreasAndShapes() {
        loginAndLoad()
        // Positions arrive as JSON objects mapping ids to new positions: survey area 21 moves to
        // 5, and shapes 31 and 32 move to 2 and 3.
        send("task" to "shp_pos", "id" to "1", "sa" to """{"21":"5"}""", "shp" to """{"31":"2","32":"3"}""")
        waitFor { proj(1)!!.run { surArea.single().surveyArea.pos == 5 && shp.map { it.position } == listOf(2, 3) } }
        // Refetching area 21 sets its position to 1, replacing the pushed 5.
        send("task" to "sa_updates", "id" to "1", "sa_id" to "21")
        waitFor { proj(1)!!.surArea.single().surveyArea.pos == 1 }

        send("task" to "rem_shp", "id" to "1", "shp_id" to "32")
        waitFor { proj(1)!!.shp.map { it.id } == listOf(31) }
        // Removing shape 32 also removes feature f-2002 from the feature store.
        assertEquals(null, runBlocking { service.featRepo.roomGetFwa("f-2002") })
        send("task" to "shp_updates", "id" to "1", "shp_id" to "32")
        // The refetched shape 32 comes back at position 2, while shape 31 keeps the 2 it was
        // pushed.
        waitFor { proj(1)!!.shp.map { it.id to it.position } == listOf(31 to 2, 32 to 2) }

        send("task" to "rem_sa", "id" to "1", "sag" to "sag-102")
        waitFor { proj(1)!!.surArea.single().geom.map { it.geom.id } == listOf("sag-101", "sag-103") }
        send("task" to "add_sa", "id" to "1", "sag" to "sag-102")
        waitFor { runBlocking { service.featRepo.roomGetFwa("f-2002") } != null }
        // Sorted, since the re-added geometry need not be listed in its old place.
        assertEquals(listOf("sag-101", "sag-102", "sag-103"), proj(1)!!.surArea.single().geom.map { it.geom.id }.sorted())
    }
}
