/*
 * Tests MapSurveyActivity through the WebAppInterface that its WebView exposes as "Android". The
 * test calls that bridge directly, as the page would. It reads the project, survey areas,
 * shapefiles, forms, features and answers. It creates, edits, deletes and restores a feature and
 * waits for each change to reach the local table and then the stub server. It then checks the
 * location-gated form button and the intents that openForm builds.
 */
package `in`.co.lanrenex.ui.survey

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Spinner
import `in`.co.lanrenex.R
import `in`.co.lanrenex.ServerRule
import `in`.co.lanrenex.ui.survey.map.MapSurveyActivity
import `in`.co.lanrenex.ui.survey.map.WebAppInterface
import `in`.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity
import `in`.co.lanrenex.waitFor
import java.util.Locale
import kotlin.concurrent.thread
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MapSurveyTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Reads key from each element's properties object, or from the element itself when it has
     * none; optString gives an empty string for a missing key.
     */
    private fun JSONArray.props(key: String) = (0 until length()).map { getJSONObject(it).let { o -> (o.optJSONObject("properties") ?: o).optString(key) } }

    /**
     * Builds a GeoJSON Feature with Polygon geometry; geom must already be the coordinates array
     * as JSON text.
     */
    private fun feature(geom: String, props: String) = """{"type":"Feature","geometry":{"type":"Polygon","coordinates":$geom},"properties":$props}"""

    @Test
    fun thePageGetsTheProjectThroughTheBridgeAndItsFeatureEditsReachRoomAndTheServer() {
        signInAndLoad()
        // A second form without a shapefile in store, for the form dialog.
        execSql("INSERT INTO forms SELECT 19, proj, 'Street Lights', is_active, f_type, color, lbl_color, NULL FROM forms WHERE id = 12")
        val map = Robolectric.buildActivity(MapSurveyActivity::class.java).setup().get()
        settingsChecked(map, "loadWebView")
        val web = map.findViewById<WebView>(R.id.webView)
        // The test waits until the WebView has loaded the bundled page; opening the asset proves
        // map.html ships with the app.
        waitFor { shadowOf(web).lastLoadedUrl == "file:///android_asset/map.html" }
        map.assets.open("map.html").close()

        // The object registered as "Android" is taken from the WebView shadow so its methods can
        // be called as the page calls them.
        val page = shadowOf(web).getJavascriptInterface("Android") as WebAppInterface
        assertEquals("Ward 12 Property Survey", JSONObject(page.getProj()).getString("name"))
        assertEquals(listOf("21"), JSONArray(page.getSurArea()).props("id"))
        assertEquals(listOf("sag-101", "sag-102", "sag-103"), JSONArray(page.getSurAreaGeom()).props("id"))
        assertEquals(listOf("Buildings", "Road Segments"), JSONArray(page.getShpList()).props("name"))
        assertEquals(listOf("Point of Interest", "Street Lights"), JSONArray(page.getFormWithoutShp()).props("name"))
        val bounds = """{"_northEast":{"lat":23.26,"lng":77.42},"_southWest":{"lat":23.24,"lng":77.39}}"""
        // Shapefile 31's polygons are asked for within three areas and a box given as north-east
        // and south-west corners.
        val buildings = JSONArray(page.getFeat(31, "Polygon", "sag-101,sag-102,sag-103", bounds))
        // Ids are sorted because the order of returned features is not fixed.
        assertEquals(listOf("f-1001", "f-1002", "f-1003", "f-1004", "f-1005"), buildings.props("id").sorted())
        assertEquals("58A", buildings.getJSONObject(buildings.props("id").indexOf("f-1001")).getJSONObject("properties").getString("label"))
        assertEquals(listOf("Shiv Temple"), JSONArray(page.getAnsWithoutShp("12", "sag-101,sag-102,sag-103,null", bounds)).props("label"))

        // The shapefile dialog, asked for from the bridge's own thread, lists the stored
        // shapefiles; the choice goes to the page.
        thread { page.showShpDialog() }.join()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        val shps = dialog.findViewById<Spinner>(R.id.spChoice).adapter
        assertEquals(listOf("Buildings", "Road Segments"), (0 until shps.count).map { shps.getItem(it) })
        dialog.findViewById<View>(R.id.tvSelect).performClick()
        // Confirming the default choice tells the page to edit shapefile 31's features.
        waitFor { shadowOf(web).lastEvaluatedJavascript == "enableEdit('31')" }

        // createFeat returns the feature with the id it assigned. stored() reads the local row and
        // sent() reads the server's copy.
        val drawn = JSONObject(page.createFeat(feature("[[[77.4040,23.2512],[77.4045,23.2512],[77.4045,23.2516],[77.4040,23.2512]]]", """{"shp":31,"sag":"sag-101"}""")))
        val id = drawn.getJSONObject("properties").getString("id")
        fun stored() = rows("SELECT * FROM features WHERE id = ?", id).single()
        fun sent() = rule.server.stored("feat", id)
        assertEquals("1", stored()["created"])
        // The created flag is set locally at once. The upload follows asynchronously, and only
        // after it does is_uploaded become 1.
        waitFor { sent()?.get("created")?.asBoolean == true && stored()["is_uploaded"] == "1" }

        val moved = "[[[77.4041,23.2512],[77.4046,23.2512],[77.4046,23.2517],[77.4041,23.2512]]]"
        // The edit, delete and restore below each change the local flag at once, while the
        // server's copy catches up later, hence a wait after each.
        page.editFeat(feature(moved, """{"id":"$id"}"""))
        assertEquals("1", stored()["edited"])
        waitFor { sent()!!.get("geom").asString.contains("77.4046") && sent()!!.get("edited").asBoolean }

        page.delFeat("sag-101", "31", id)
        assertEquals("1", stored()["deleted"])
        waitFor { sent()!!.get("deleted").asBoolean }
        page.restoreFeat(id)
        assertEquals("0", stored()["deleted"])
        waitFor { !sent()!!.get("deleted").asBoolean }

        // A new answer on the spot: the page says which survey area the fix lies in. The device
        // writes decimals with a comma; the coordinates keep their points.
        Locale.setDefault(Locale.GERMANY)
        locationFix(map, 23.2514, 77.4030)
        waitFor { map.findViewById<View>(R.id.fbFormBtn).isShown }
        map.findViewById<View>(R.id.fbFormBtn).performClick()
        // The form button asks the page which survey area contains the fix; the test answers
        // through the callback with a JSON string, quoted as evaluateJavascript returns it.
        assertEquals("isSurWithinSag()", shadowOf(web).lastEvaluatedJavascript)
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"sag-101\"")
        val forms = views<Button>(ShadowDialog.getLatestDialog().findViewById(R.id.llForms))
        assertEquals(listOf("Point of Interest", "Street Lights"), forms.map { it.text.toString() })
        forms[0].performClick()
        val point = shadowOf(map).nextStartedActivityForResult.intent
        // The first form in the dialog starts a form for a result with its id, the reported area,
        // and the fix as lat::lng.
        assertEquals(listOf(12, "sag-101", "23.25140::77.40300"), listOf(point.getIntExtra("form", -1), point.getStringExtra("sag"), point.getStringExtra("coord")))
        // A point the page sends without coordinates takes the fix.
        page.openForm("12", "sag-101", null, null, null, null, null)
        assertEquals("23.25140::77.40300", shadowOf(map).nextStartedActivityForResult.intent.getStringExtra("coord"))

        // Tapping a building opens its form for that feature.
        page.openForm("11", "sag-101", "31", "f-1002", null, null, "77.4030,23.2514")
        val feat = shadowOf(map).nextStartedActivityForResult.intent
        assertEquals(QuestionnaireActivity::class.java.name, feat.component!!.className)
        assertEquals(listOf(11, 31, "f-1002", "23.2514::77.4030", "1101"),
            listOf(feat.getIntExtra("form", -1), feat.getIntExtra("shp", -1), feat.getStringExtra("feat"), feat.getStringExtra("coord"), feat.getStringExtra("lblField")))
    }
}
