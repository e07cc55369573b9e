/*
 * Bridges a WebView map page to MapSurveyViewModel: the page calls these methods through the
 * JavaScript interface to read project, survey-area and shapefile data, fetch viewport-filtered
 * features and answers, open forms and create, edit, restore or delete features. Getters return
 * strings, usually JSON, built from view-model state. Some calls answer the page asynchronously by
 * running page functions (enableEdit, currLocation) with evaluateJavascript on the main thread.
 * Write operations wrap suspend view-model calls in runBlocking so the page gets their result as a
 * plain return value.
 */
package `in`.co.lanrenex.ui.survey.map

import android.content.Intent
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins
import com.mapbox.turf.TurfMeasurement
import com.mapbox.turf.TurfMeta
import `in`.co.lanrenex.R
import `in`.co.lanrenex.other.Utils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * The activity hosts dialogs and location observation and is restarted by reload; owner's scope
 * posts the enableEdit call; resultLauncher is handed on to the view model when a form opens.
 */
class WebAppInterface(
    private val activity: AppCompatActivity,
    private val owner: LifecycleOwner,
    val webView: WebView,
    private val viewModel: MapSurveyViewModel,
    private val resultLauncher: ActivityResultLauncher<Intent>
) {

    @JavascriptInterface
    fun showShpDialog(): String {
        // Set only inside the Select click handler, which runs on the UI thread after the user
        // acts; the page receives the choice through enableEdit.
        var selItem = ""
        // The page calls in on the bridge thread; the dialog is built and shown on the UI thread.
        activity.runOnUiThread {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_shp_list, null)
            val spinner = view.findViewById<Spinner>(R.id.spChoice)
            val btnSel = view.findViewById<TextView>(R.id.tvSelect)
            val btnCan = view.findViewById<TextView>(R.id.tvCancel)

            val t = SpannableString("Select shapefile to edit")
            t.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, t.length, 0)
            t.setSpan(RelativeSizeSpan(.8f), 0, t.length, 0)
            val dialog = AlertDialog.Builder(activity).setView(view).setTitle(t).show()
            // Spinner entries are the shpItems keys; the mapped value is what the page receives. A
            // missing key would send the literal text null inside the quotes.
            spinner.adapter = ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item, viewModel.shpItems.keys.toList())
            btnSel.setOnClickListener {
                selItem = spinner.selectedItem.toString()
                val tno = viewModel.shpItems[selItem]
                dialog.dismiss()
                // evaluateJavascript must run on the main thread, so the call is posted to the
                // main dispatcher.
                owner.lifecycleScope.launch(Dispatchers.Main) { webView.evaluateJavascript("enableEdit('$tno')", null) }
            }
            btnCan.setOnClickListener { dialog.dismiss() }
        }
        return selItem
    }

    @JavascriptInterface
    fun getProj(): String {
        // Gson serialises a missing project as the text null.
        return Gson().toJson(viewModel.proj.value?.proj)
    }

    @JavascriptInterface
    fun getSurArea(): String {
        return viewModel.surArea
    }

    @JavascriptInterface
    fun getSurAreaGeom(): String {
        return viewModel.surAreaGeom.toString()
    }

    @JavascriptInterface
    fun getShpList(): String {
        return viewModel.shpList
    }

    @JavascriptInterface
    fun getOffsiteSurvey(): Boolean {
        // Defaults to false while no project is loaded.
        return viewModel.proj.value?.proj?.offsite ?: false
    }

    @JavascriptInterface
    fun getFormWithoutShp(): String {
        return Gson().toJson(viewModel.formWithoutShp)
    }

    @JavascriptInterface
    fun fetchLoc() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // observe must be called on the main thread; every later location update then pushes
            // latitude, longitude and accuracy as quoted strings to currLocation.
            viewModel.loc.observe(activity, {
                val lat = it.latitude.toString()
                val lon = it.longitude.toString()
                val acc = it.accuracy.toString()
                webView.evaluateJavascript("currLocation('$lat', '$lon','$acc')", null)
            })
        } // fetch current location
    }

    /**
     * bounds is a JSON object with _northEast and _southWest entries holding lat and lng; sa is
     * comma-separated. With pno 3 and sa "a,b" the lookups are "3::a" and "3::b".
     */
    @JavascriptInterface
    fun getFeat(pno: Int, geom: String, sa: String, bounds: String): String {
        val feat = ArrayList<String>()
        try {
            val bbJson = JSONObject(bounds)
            val ne = bbJson.getJSONObject("_northEast")
            val sw = bbJson.getJSONObject("_southWest")
            val bbox = BoundingBox.fromPoints(
                Point.fromLngLat(sw.getDouble("lng"), sw.getDouble("lat")),
                Point.fromLngLat(ne.getDouble("lng"), ne.getDouble("lat"))
            )
            val bboxP = TurfMeasurement.bboxPolygon(bbox)
            val viewport = bboxP.geometry() as Polygon
            sa.split(",").forEach {
                if (viewModel.featList.containsKey("$pno::$it")) {
                    val f = viewModel.featList["$pno::$it"]
                    if (f != null) {
                        // A feature is kept if any one of its coordinates lies in the viewport;
                        // once 200 are collected, later features are skipped.
                        f.forEach a@{ feature ->
                            if (feat.size < 200) {
                                // true drops the repeated closing coordinate of rings, so that
                                // point is not tested twice.
                                val l = TurfMeta.coordAll(feature, true)
                                l.forEach {
                                    if (TurfJoins.inside(it, viewport)) {
                                        feat.add(feature.toJson())
                                        // Stops testing this feature's coordinates after its first
                                        // match so it is added once; the loop moves on to the next
                                        // feature.
                                        return@a
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed bounds or a bad lookup is recorded and whatever was collected so far is
            // still returned.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Each element is already JSON text, so the list's toString yields a JSON array such as
        // [{...}, {...}].
        return feat.toString()
    }

    /**
     * Same viewport filtering as getFeat but keyed by form and survey area, capped at 150, and
     * each answer is tested by its single point coordinate.
     */
    @JavascriptInterface
    fun getAnsWithoutShp(form: String, sa: String, bounds: String): String {
        val ans = ArrayList<String>()
        try {
            val bbJson = JSONObject(bounds)
            val ne = bbJson.getJSONObject("_northEast")
            val sw = bbJson.getJSONObject("_southWest")
            val bbox = BoundingBox.fromPoints(
                Point.fromLngLat(sw.getDouble("lng"), sw.getDouble("lat")),
                Point.fromLngLat(ne.getDouble("lng"), ne.getDouble("lat"))
            )
            val bboxP = TurfMeasurement.bboxPolygon(bbox)
            val viewport = bboxP.geometry() as Polygon
            sa.split(",").forEach {
                if (viewModel.ansList.containsKey("$form::$it")) {
                    val f = viewModel.ansList["$form::$it"]
                    if (f != null) {
                        f.forEach { a ->
                            if (ans.size < 150) {
                                // getCoord needs a Point feature; any other geometry throws and
                                // ends filtering through the catch below.
                                val geometry = TurfMeta.getCoord(a)
                                if (TurfJoins.inside(geometry, viewport)) ans.add(a.toJson())
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return ans.toString()
    }

    @JavascriptInterface
    fun openForm(
        fId: String?,
        sag: String?,
        shp: String?,
        feat: String?,
        ans: String?,
        dim: String?,
        lngLat: String?
    ) {
        // Device fix as latitude::longitude with five decimals; Locale.ROOT keeps a dot separator,
        // so 12.3456789 becomes "12.34568".
        val coord = if (viewModel.loc.value == null) null else {
            String.format(Locale.ROOT, "%.5f", viewModel.loc.value!!.latitude) + "::" + String.format(
                Locale.ROOT, "%.5f",
                viewModel.loc.value!!.longitude
            )
        }
        // A page-supplied "lng,lat" takes precedence and is swapped into the same order:
        // "77.1,28.6" gives "28.6::77.1".
        val coords = if (lngLat == null) coord else lngLat.split(",").let {
            it[1] + "::" + it[0]
        }
        // Without a location from either source or a form id, the user gets an error toast and no
        // form opens.
        if (coords == null || fId == null) {
            Utils.toast("Unable to identify location", true)
        } else {
            viewModel.openForm(
                activity, resultLauncher, fId, sag, shp, feat, ans,
                dim, coords
            )
        }
    }

    @JavascriptInterface
    fun createFeat(feat: String): String {
        // runBlocking holds the bridge thread until the suspend call finishes, so the page
        // receives its result synchronously.
        return runBlocking { viewModel.createFeat(feat) }
    }

    @JavascriptInterface
    fun editFeat(feat: String): String {
        return runBlocking { viewModel.editFeat(feat) }
    }

    @JavascriptInterface
    fun restoreFeat(feat: String) {
        return runBlocking { viewModel.restoreFeat(feat) }
    }

    @JavascriptInterface
    fun delFeat(sa: String, shp: String, feat: String) {
        return runBlocking { viewModel.delFeat(sa, shp, feat) }
    }

    @JavascriptInterface
    fun mapToast(msg: String, error: String) {
        return runBlocking { viewModel.mapToast(msg, error) }
    }

    @JavascriptInterface
    fun reload() {
        // The intent is read before finish so the restarted activity gets the same extras.
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
    }
}
