/*
 * Tests NoMapSurveyActivity for project 2. Its answers list loads and filters by search, and a
 * rebound row keeps no earlier values. The form button starts the questionnaire with the form and
 * label field until a plan check marks the owner's responses expired. The same screen ends its
 * loading cleanly for a project that is not stored. A planted answer with no values and no form
 * checks how a row is bound again.
 */
package `in`.co.lanrenex.ui.survey

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.data.workers.CheckPlanStatusWorker
import `in`.co.lanrenex.runWorker
import `in`.co.lanrenex.texts
import `in`.co.lanrenex.ui.survey.nomap.NoMapSurveyActivity
import `in`.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoMapSurveyTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun answersAreListedSearchedAndANewOneOpensTheQuestionnaireUntilResponsesExpire() {
        val prefs = signInAndLoad()
        // Switches the current project before the activity is built, so it loads project 2's
        // answers.
        prefs.setCurrProj(2)
        // An answer with no values and no form, listed last.
        execSql("INSERT INTO answers (id, proj, surveyor, form, approved, is_uploaded, created_on) VALUES ('an-bare', 2, 1, NULL, 0, 1, 0)")
        val activity = Robolectric.buildActivity(NoMapSurveyActivity::class.java).setup().get()
        settingsChecked(activity, "loadAns")
        val list = activity.findViewById<RecyclerView>(R.id.rvAnsList)
        // Four items: the stored answers plus the planted bare one. The list is then laid out by
        // hand so its rows exist as views.
        waitFor { (list.adapter?.itemCount ?: 0) == 4 && activity.findViewById<View>(R.id.fbFormBtn).isShown }
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue(texts(list).containsAll(listOf("Sunita Verma", "Mohan Lal", "Fatima Khan", "Household Survey", "an-0102")))
        // A row bound again, to the bare answer, keeps nothing of the answer it showed before.
        @Suppress("UNCHECKED_CAST")
        val answers = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is bound first to a full answer, then to the bare one at position 3. The id
        // shows and the other two fields come back empty, not left over.
        val row = answers.createViewHolder(list, 0)
        answers.bindViewHolder(row, 0)
        answers.bindViewHolder(row, 3)
        assertEquals(listOf("an-bare", "", ""), listOf(R.id.tvId, R.id.tvAnsUniqueId, R.id.tvForm).map { row.itemView.findViewById<TextView>(it).text.toString() })

        val search = activity.findViewById<Toolbar>(R.id.incToolbar).menu
        search.performIdentifierAction(R.id.search, 0)
        (search.findItem(R.id.search).actionView as SearchView).setQuery("mohan", false)
        // After the search, the adapter keeps only the one matching answer; the list is laid out
        // again to read its texts.
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue(texts(list).contains("Mohan Lal"))

        activity.findViewById<View>(R.id.fbFormBtn).performClick()
        val form = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(QuestionnaireActivity::class.java.name, form.component!!.className)
        // The new answer uses form 13, with label field "1302".
        assertEquals(13, form.getIntExtra("form", -1))
        assertEquals("1302", form.getStringExtra("lblField"))

        // The plan check marks owner 4's responses expired: a new answer is refused.
        runWorker(CheckPlanStatusWorker::class.java)
        activity.findViewById<View>(R.id.fbFormBtn).performClick()
        // When responses have expired, the tap starts nothing; only the toast explains why.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("Data Collection limit exhausted. Please contact the project admin", ShadowToast.getTextOfLatestToast())

        // A project that is not stored: loading ends in a failure, not in a crash or a spinner for ever.
        prefs.setCurrProj(99)
        val gone = Robolectric.buildActivity(NoMapSurveyActivity::class.java).setup().get()
        settingsChecked(gone, "loadAns")
        // With project 99 not stored, loading must still hide the spinner, and the form button
        // stays hidden.
        waitFor { gone.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertFalse(gone.findViewById<View>(R.id.fbFormBtn).isShown)
    }
}
