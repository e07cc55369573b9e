/*
 * Drives QuestionnaireActivity under Robolectric, with ServerRule applied to every test. Each test
 * signs in through signInAndLoad and gets a questionnaire intent, either from the no-map survey
 * screen or from a tapped map feature. It builds the activity from that intent, fills answers
 * through the real widgets that page and views find, and submits with btnSubmit. It then checks
 * what was stored by querying the app's database through rows. Camera, map picker and dialog
 * results never arrive on their own, so each is handed back by hand through Robolectric shadows.
 */
package `in`.co.lanrenex.ui.survey

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity
import `in`.co.lanrenex.ui.survey.questionnaire.camera.Camera
import `in`.co.lanrenex.ui.survey.questionnaire.map.MapsActivity
import `in`.co.lanrenex.waitFor
import java.io.File
import java.util.Locale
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun everyQuestionTypeTakesItsAnswerAndSavingStoresThem() {
        // The returned preferences let newNoMapAnswer switch the current project before the survey
        // screen is built.
        val prefs = signInAndLoad()
        // setup() runs create, start and resume, so the pager exists before page() looks up its
        // pages.
        val q = Robolectric.buildActivity(QuestionnaireActivity::class.java, newNoMapAnswer(prefs)).setup().get()

        // The indices below follow the view order of page 0, so adding or moving a question on
        // that page shifts every index.
        val household = views<EditText>(page(q, 0))
        // Field 0 is worked out from field 1: it reads HH-1 before any input, typing 7 into field
        // 1 turns it into HH-7, and HH-7 is what gets stored for 1301.
        assertEquals("HH-1", household[0].text.toString())
        household[1].setText("7")
        assertEquals("HH-7", household[0].text.toString())
        household[2].setText("Kamla Devi")
        household[3].setText("7, Nehru Nagar")
        household[4].setText("45")
        // The field refuses 45 and stays empty; the 6 typed next is accepted and stored as 1304.
        assertEquals("", household[4].text.toString())
        household[4].setText("6")
        household[5].setText("310.75")
        household[6].setText("kamla@example.in")
        household[7].setText("9876522222")

        val water = page(q, 1)
        views<RadioButton>(water).first { it.text == "Borewell" }.performClick()
        views<CheckBox>(water).filter { it.text == "Drinking" || it.text == "Bathing" }.forEach { it.performClick() }
        // Spinner position 2 is stored as its option text, Weekly, not as the index.
        views<Spinner>(water).single().setSelection(2)
        views<RatingBar>(water).single().rating = 3.5f
        val (less, more) = views<ImageButton>(water).take(2)
        // The first two image buttons step a counter: three presses of the second and one of the
        // first end at 2, the value stored for 1312.
        repeat(3) { more.performClick() }
        less.performClick()
        // The date and time labels are found by their placeholder text, so they must be picked out
        // before the dialogs replace that text.
        val (date, time) = views<TextView>(water).filter { it.text == "Select date" || it.text == "Select time" }
        val buttons = views<ImageButton>(water)
        // Image buttons 2 and 3 open the date and time dialogs. updateDate takes a zero-based
        // month, so month 1 shows as 02. Only the positive button commits the choice.
        buttons[2].performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 1, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // updateTime takes an hour and a minute, and the label pads both to two digits, so 9 and 5
        // read as 09:05.
        buttons[3].performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 5) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both labels are checked in the formats that end up stored for 1313 and 1314.
        waitFor { "${date.text} ${time.text}" == "2024-02-05 09:05" }

        // The location is required: the first submit is refused.
        q.findViewById<View>(R.id.btnSubmit).performClick()
        // The refusal is this exact toast, and the activity stays open so the missing answer can
        // still be filled in.
        assertEquals("Mandatory questions marked with '*' must not be empty.", ShadowToast.getTextOfLatestToast())
        assertFalse(q.isFinishing)

        val site = page(q, 2)
        // The site page has a single image button, which starts the map picker for a result.
        views<ImageButton>(site).single().performClick()
        // The picker's answer is delivered with the same intent it was started with. lat and lng
        // are stored joined by :: for 1315.
        shadowOf(q).receiveResult(shadowOf(q).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("lat", 23.26341).putExtra("lng", 77.41512))
        views<EditText>(site).let { it[0].setText("25"); it[1].setText("120.5"); it[2].setText("44.2") }

        q.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting finishes the activity with a result intent. It carries the new answer id
        // under ans and, under label, the text typed into the name field.
        waitFor { q.isFinishing }
        val result = shadowOf(q).resultIntent
        val ans = result.getStringExtra("ans")!!
        assertEquals("Kamla Devi", result.getStringExtra("label"))
        val row = rows("SELECT * FROM answers WHERE id = ?", ans).single()
        // proj is 2 because newNoMapAnswer set the current project to 2; verified_by stays null on
        // a fresh answer.
        assertEquals(listOf("2", "13", "1", null), listOf(row["proj"], row["form"], row["surveyor"], row["verified_by"]))
        // The map is compared whole, so any question not listed, such as 1316 to 1318, must have
        // no value row at all.
        val values = rows("SELECT ques, value FROM ans_value WHERE ans = ?", ans).associate { it["ques"]!!.toInt() to it["value"] }
        assertEquals(
            mapOf(
                1301 to "HH-7", 1302 to "Kamla Devi", 1303 to "7, Nehru Nagar", 1304 to "6", 1305 to "310.75",
                1306 to "kamla@example.in", 1307 to "9876522222", 1308 to "Borewell", 1309 to "[Drinking, Bathing]",
                1310 to "Weekly", 1311 to "3.5", 1312 to "2", 1313 to "2024-02-05", 1314 to "09:05",
                1315 to "23.26341::77.41512", 1319 to "25", 1320 to "120.5", 1321 to "44.2"
            ),
            values
        )
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePhotoCameraHandsBackIsStoredWithTheAnswer() {
        signInAndLoad()
        // Only the questionnaire intent is used here; the map screen is not needed.
        val (_, intent) = openBuildingForm()
        val q = Robolectric.buildActivity(QuestionnaireActivity::class.java, intent).setup().get()
        // The building template fills class and sub class from the land use code.
        val (code, subClass) = views<EditText>(page(q, 0))
        // Typing 58A gives the sub class House and the class Residential. UploadTest finds the
        // same pair stored for 1102 and 1103.
        code.setText("58A")
        assertEquals("House", subClass.text.toString())
        assertEquals("Residential", views<Spinner>(page(q, 0)).single().selectedItem)

        val structure = page(q, 1)
        // The first field of the structure page already holds 1 before any input.
        assertEquals("1", views<EditText>(structure).first().text.toString())
        // The photo question is the ImageView that is not an ImageButton; tapping it starts Camera
        // for a result.
        views<ImageView>(structure).first { it !is ImageButton }.performClick()
        val camera = shadowOf(q).nextStartedActivityForResult.intent
        assertEquals(Camera::class.java.name, camera.component!!.className)
        // Building Camera from the sent intent checks that it can start with what the
        // questionnaire passes; its own result is not used.
        Robolectric.buildActivity(Camera::class.java, camera).setup()
        shadowOf(q).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("uri", cameraPhoto().toString()))

        // With no network the answer is still saved, but is_uploaded stays 0, as the last
        // assertion expects.
        offline()
        q.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { q.isFinishing }
        val ans = shadowOf(q).resultIntent.getStringExtra("ans")!!
        val photo = rows("SELECT value FROM ans_value WHERE ans = ? AND ques = 1107", ans).single()["value"]!!
        val file = File(Uri.parse(photo).path!!)
        // The stored value must be a file uri to an existing file, not the content uri the camera
        // handed back. The size check follows from cameraPhoto's 64 by 48: fitting the longer side
        // to 1024 scales by 16, giving 1024 by 768, so a small photo is enlarged as well.
        assertTrue(photo, photo.startsWith("file://") && file.exists())
        // compressed and fitted to 1024 on its longer side, tagged where the answer was taken
        assertEquals(listOf(1024, 768), file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { listOf(it.width, it.height) })
        // openBuildingForm passes the point as lng,lat text, so 23.2514, its second number, is the
        // latitude expected in the EXIF.
        assertEquals(23.2514, ExifInterface(file).latLong!![0], 1e-4)
        // Even offline, the answer is linked to feature f-1002 in the local features table.
        assertEquals(listOf("0", "f-1002"), listOf(rows("SELECT is_uploaded FROM answers WHERE id = ?", ans).single()["is_uploaded"],
            rows("SELECT id FROM features WHERE ans = ?", ans).single()["id"]))
    }

    @Test
    fun thePlacePickedOnTheMapComesBackIntoTheQuestion() {
        // The device writes decimals with a comma; the answer keeps its points.
        Locale.setDefault(Locale.GERMANY)
        // Under Locale.GERMANY a default-formatted 23.2603 would read 23,2603, so this test checks
        // that the place text keeps points.
        val prefs = signInAndLoad()
        val q = Robolectric.buildActivity(QuestionnaireActivity::class.java, newNoMapAnswer(prefs)).setup().get()
        val site = page(q, 2)
        // Index 1 is the label that shows the picked place.
        val place = views<TextView>(site)[1]
        val button = views<ImageButton>(site).single()

        button.performClick()
        val first = shadowOf(q).nextStartedActivityForResult.intent
        assertEquals(MapsActivity::class.java.name, first.component!!.className)
        // On the first open no place is known yet, so no lat extra is sent.
        assertFalse(first.hasExtra("lat"))
        // The Google map cannot draw here; the picker hands back the place it would have picked.
        Robolectric.buildActivity(MapsActivity::class.java, first).setup()
        shadowOf(q).receiveResult(first, Activity.RESULT_OK, Intent().putExtra("lat", 23.2603).putExtra("lng", 77.41225))
        // 23.2603 is padded to five decimals while 77.41225 already has five, and the two are
        // joined by ::.
        assertEquals("23.26030::77.41225", place.text.toString())

        // Opened again, the map starts at that place; leaving it with Back keeps the answer.
        button.performClick()
        val again = shadowOf(q).nextStartedActivityForResult.intent
        val maps = Robolectric.buildActivity(MapsActivity::class.java, again).setup().get()
        // On reopening, the place is passed to the picker as string extras without the padding,
        // even though it came back as doubles.
        assertEquals(listOf("23.2603", "77.41225"), listOf(maps.intent.getStringExtra("lat"), maps.intent.getStringExtra("lng")))
        maps.onBackPressed()
        // Back leaves the picker with whatever result code and intent it sets. Passing them on
        // unchanged checks that leaving without a pick keeps the earlier place.
        shadowOf(q).receiveResult(again, shadowOf(maps).resultCode, shadowOf(maps).resultIntent)
        assertEquals("23.26030::77.41225", place.text.toString())
    }

    @Test
    fun aCodeTypedBeforeItsClassPageIsBuiltWaitsForItThenPicksPublicUtilities() {
        signInAndLoad()
        // Class and sub class on the second page, and one more class after Public Utilities.
        execSql("UPDATE questions SET page = 102 WHERE id IN (1102, 1103)")
        execSql("INSERT INTO options (id, ques, position, value) VALUES (11099, 1102, 7, 'Others')")
        val (_, intent) = openBuildingForm()
        val q = Robolectric.buildActivity(QuestionnaireActivity::class.java, intent).setup().get()
        // The code is typed before page() has built page 1, so the class spinner does not exist
        // yet.
        views<EditText>(page(q, 0)).single().setText("168")

        val structure = page(q, 1)
        val (classes, subClass) = views<Spinner>(structure).single() to views<AutoCompleteTextView>(structure).single()
        // The code is typed again now that page 1 exists; the class and sub class for 168 must be
        // set at the end.
        views<EditText>(page(q, 0)).single().setText("168")
        assertEquals(listOf("Public Utilities", "Water Treatment Plant"), listOf(classes.selectedItem, subClass.text.toString()))
    }
}
