/*
 * Follows one feature answer from the questionnaire to the server and back. The answer is made
 * through the building form with a camera photo, and the map screen is given the questionnaire's
 * result. The test then waits for the app's own upload to mark the answer sent and reads what
 * rule.server stored. Finally it runs SyncDataWorker to fetch the answer again.
 */
package `in`.co.lanrenex.ui.survey

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.data.workers.SyncDataWorker
import `in`.co.lanrenex.runWorker
import `in`.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity
import `in`.co.lanrenex.waitFor
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class UploadTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFeatureAnswerGoesUpWithItsPhotoIsMarkedSentAndComesBackOnTheNextFetch() {
        signInAndLoad()
        val (map, intent) = openBuildingForm()
        val q = Robolectric.buildActivity(QuestionnaireActivity::class.java, intent).setup().get()
        // 58A fills the class and the sub class, and page 1's first field already holds 1, so the
        // four values checked below need no other typing.
        views<EditText>(page(q, 0)).first().setText("58A")
        // Unlike the photo test in QuestionnaireTest, the network stays on, so nothing here starts
        // the upload by hand.
        views<ImageView>(page(q, 1)).first { it !is ImageButton }.performClick()
        shadowOf(q).receiveResult(shadowOf(q).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("uri", cameraPhoto().toString()))
        q.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { q.isFinishing }
        val ans = shadowOf(q).resultIntent.getStringExtra("ans")!!
        // The local photo file is kept so its bytes can be compared with what the server serves.
        val photo = File(android.net.Uri.parse(rows("SELECT value FROM ans_value WHERE ans = ? AND ques = 1107", ans).single()["value"]).path!!)

        // The map draws the feature's new answer.
        shadowOf(map).receiveResult(intent, Activity.RESULT_OK, shadowOf(q).resultIntent)
        // Given the questionnaire's result, the map calls updateFeatAns in the page with the
        // answer id and the typed code.
        assertEquals("updateFeatAns('$ans', '58A')", shadowOf(map.findViewById<WebView>(R.id.webView)).lastEvaluatedJavascript)

        // One multipart request: the answer, the feature it belongs to and the photo as a file part.
        waitFor { rows("SELECT is_uploaded FROM answers WHERE id = ?", ans).single()["is_uploaded"] == "1" }
        // The answer counts as sent only once is_uploaded reads 1; what the server then holds is
        // read back here.
        val sent = rule.server.stored("ans", ans)!!
        val values = sent.getAsJsonArray("values").associate { it.asJsonObject["ques"].asInt to it.asJsonObject["value"].asString }
        assertEquals(listOf("58A", "Residential", "House", "1"), listOf(1101, 1102, 1103, 1104).map { values[it] })
        // The photo value has been replaced by a media URL built from the answer id and 1107.
        val url = values[1107]!!
        assertTrue(url, url.startsWith("https://survey.example/media/ans/$ans/1107/"))
        // Fetching that URL must give exactly the bytes of the local file, so the photo goes up as
        // stored.
        assertArrayEquals(photo.readBytes(), URL(url).readBytes())
        // The feature on the server now points to this answer.
        assertEquals(ans, rule.server.stored("feat", "f-1002")!!["ans_id"].asString)

        // The next fetch brings the server's copy back: the photo is now its URL.
        runWorker(SyncDataWorker::class.java)
        // After one run of the sync, the local value for 1107 is the server URL and no longer the
        // file uri.
        assertEquals(url, rows("SELECT value FROM ans_value WHERE ans = ? AND ques = 1107", ans).single()["value"])
        // The feature row still points to the same answer after the fetch.
        assertEquals(ans, rows("SELECT ans FROM features WHERE id = 'f-1002'").single()["ans"])
    }
}
