/*
 * Loads the current project's shapefiles, features, survey areas and answers from the local store
 * into in-memory maps and JSON strings, and keeps those maps in step as the map page creates,
 * edits, deletes or restores features. init runs load on the IO dispatcher and reports Loading,
 * then Success or Error, through fetchLoaded. Readers should wait for Success before using the
 * collections. Each feature method writes to the local store first, then patches the matching list
 * entry, then uploads. openForm checks the owner's limit and the form's state before starting
 * QuestionnaireActivity.
 */
package `in`.co.lanrenex.ui.survey.map

import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.gson.GeometryGeoJson
import com.mapbox.turf.TurfJoins
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.repositories.AnsRepo
import `in`.co.lanrenex.data.repositories.FeatRepo
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.data.repositories.ShpRepo
import `in`.co.lanrenex.other.Constants
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.ui.survey.questionnaire.QuestionnaireActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds what the map page reads through WebAppInterface, as JSON text or GeoJSON features:
 * - featList: features of each shapefile keyed "shp::sag", with the properties id, shp, sag, ans,
 *   label, created, edited and deleted;
 * - ansList: answers of the forms without a shapefile, as points keyed "form::sag", with the
 *   properties ans, form and label; sag is the survey area geometry holding the point;
 * - surAreaGeom: the survey area geometries as features, id being the sag, with surveyArea and the
 *   geometry's attributes as properties.
 */
class MapSurveyViewModel(
    private val pref: PreferenceProvider,
    private val projRepo: ProjRepo,
    private val shpRepo: ShpRepo,
    private val featRepo: FeatRepo,
    private val ansRepo: AnsRepo
) : ViewModel() {
    /**
     * Every form of the project, searched by id in openForm; _formWithoutShp gets the subset that
     * no shapefile names.
     */
    private val _forms = arrayListOf<FormCacheEntity>()
    private val _formWithoutShp = arrayListOf<FormCacheEntity>()
    private val _featList = mutableMapOf<String, MutableList<Feature>>()
    private val _ansList = mutableMapOf<String, MutableList<Feature>>()
    private val _shpItems = linkedMapOf<String, Int>()
    private val _surAreaGeom = arrayListOf<String>()
    /**
     * Survey area geometry id to its parsed geometry, in insertion order; sagOf walks it to place
     * answer points.
     */
    private val sagGeoms = mutableMapOf<String, Geometry>()
    private val _fetchLoaded = MutableLiveData<DataState<Boolean>>()

    /**
     * Read only through value, which can be null, so every use in openForm goes through safe
     * calls.
     */
    internal val proj = projRepo.roomGetLive(pref.getCurrentProj())
    internal val fetchLoaded: LiveData<DataState<Boolean>> = _fetchLoaded
    internal val loc: MutableLiveData<Location> = MutableLiveData()
    internal val formWithoutShp: List<FormCacheEntity> = _formWithoutShp
    internal val featList: Map<String, MutableList<Feature>> = _featList
    internal val ansList: Map<String, List<Feature>> = _ansList
    // shapefile name to id, for the edit dialog
    internal val shpItems: Map<String, Int> = _shpItems
    internal val surAreaGeom: List<String> = _surAreaGeom
    /**
     * JSON array strings that stay "[]" until load replaces them.
     */
    internal var surArea = "[]"
    internal var shpList = "[]"

    init {
        // Set synchronously in init, so an observer attached right after construction sees Loading
        // first.
        _fetchLoaded.value = DataState.Loading(true)
        // Launched on Main so that the value assignments after withContext happen on the main
        // thread, as MutableLiveData.setValue requires.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                withContext(Dispatchers.IO) { load() }
                _fetchLoaded.value = DataState.Success(true)
            } catch (e: Exception) {
                // Any failure in load lands here. The collections keep whatever load added before
                // it failed, and e.message.toString() gives "null" for an exception without a
                // message.
                FirebaseCrashlytics.getInstance().recordException(e)
                _fetchLoaded.value = DataState.Error(e.message.toString())
            }
        }
    }

    private suspend fun load() {
        val pwa = projRepo.roomGet(pref.getCurrentProj())
        // Sorted by position, so shpList, shpItems and the feature loop all follow that order.
        val shps = pwa.shp.sortedBy { it.position }
        val shpForms = shps.mapNotNull { it.form }
        _forms.addAll(pwa.forms)
        // A form is kept here when no shapefile's form equals its id. For example, shapefiles with
        // forms 4 and 7 leave form 9 here but not form 4.
        pwa.forms.filterTo(_formWithoutShp) { !shpForms.contains(it.id) }
        surArea = Gson().toJson(pwa.surArea.map { it.surveyArea })
        shpList = Gson().toJson(shps)

        for (sa in pwa.surArea) for (g in sa.geom) {
            // The parsed geometry is kept in sagGeoms so that sagOf can test points against it
            // without parsing the text again.
            val geometry = GeometryGeoJson.fromJson(g.geom.geom)
            sagGeoms[g.geom.id] = geometry
            val feature = Feature.fromGeometry(geometry, JsonObject(), g.geom.id)
            feature.addStringProperty("id", g.geom.id)
            feature.addNumberProperty("surveyArea", sa.surveyArea.id)
            // Attributes are added after id and surveyArea, so an attribute with either key
            // overwrites that property.
            g.attr.forEach { feature.addStringProperty(it.key, it.value) }
            _surAreaGeom.add(feature.toJson())
        }

        for (shp in shps) {
            _shpItems[shp.name] = shp.id
            // Both calls, with true and with false, are made and their ids joined. The chunking
            // below then turns 1,200 ids into three queries of 500, 500 and 200.
            val ids = (featRepo.roomGet(shp.id, true) + featRepo.roomGet(shp.id, false)).map { it.id }
            // chunked to stay within SQLite's limit on query parameters
            for (fwa in ids.chunked(500).flatMap { featRepo.roomGetFwa(it) }) {
                // The label is the answer to the question lblField names, or the attribute it
                // names, as lblType says.
                val label = if (shp.lblType == "form")
                    // ques is compared as text, so lblField must hold the question id in string
                    // form. A missing answer or question gives a null label, which toFeature
                    // leaves out.
                    fwa.ans?.ansVal?.find { it.ques.toString() == shp.lblField }?.value
                else fwa.attr.find { it.key == shp.lblField }?.value
                // Key example: shapefile 3 and area g1 give "3::g1", and a null sag gives
                // "3::null".
                _featList.getOrPut("${shp.id}::${fwa.feat.sag}") { mutableListOf() }
                    .add(toFeature(fwa.feat, label))
            }
        }

        for (form in _formWithoutShp) for (a in ansRepo.roomGet(form.id)) {
            // A coord that does not split into two parts gives a null point. sagOf is then skipped
            // and the answer is filed under "formId::null", with no geometry.
            val point = toPoint(a.answer.coord)
            // The ques null test stops a null primary from matching answers that have no question.
            val label = a.ansVal.find { it.ques != null && it.ques == form.primary }?.value
            _ansList.getOrPut("${form.id}::${point?.let { sagOf(it) }}") { mutableListOf() }
                .add(ansPoint(point, a.answer.id, form.id, label))
        }
    }

    // "lat::lng" as the questionnaire stores coordinates
    private fun toPoint(coord: String?): Point? =
        coord?.split("::")?.takeIf { it.size == 2 }
            ?.let { Point.fromLngLat(it[1].toDouble(), it[0].toDouble()) }

    /**
     * Returns the id of the first geometry, in load order, that contains the point, so where areas
     * overlap the one loaded first wins. Geometries other than Polygon and MultiPolygon never
     * match, and no match gives null.
     */
    private fun sagOf(point: Point): String? = sagGeoms.entries.firstOrNull { (_, g) ->
        when (g) {
            is Polygon -> TurfJoins.inside(point, g)
            is MultiPolygon -> TurfJoins.inside(point, g)
            else -> false
        }
    }?.key

    /**
     * ans is the answer id; updateAnsWithoutShpPoint finds the point again by it.
     */
    private fun ansPoint(point: Point?, ans: String?, form: Int, label: String?): Feature =
        Feature.fromGeometry(point).apply {
            addStringProperty("ans", ans)
            addNumberProperty("form", form)
            addStringProperty("label", label)
        }

    /**
     * Used for loaded, created and edited features alike, so every list entry carries the same set
     * of properties.
     */
    private fun toFeature(feat: FeatCacheEntity, label: String?): Feature =
        Feature.fromGeometry(GeometryGeoJson.fromJson(feat.geom), JsonObject(), feat.id).apply {
            addStringProperty("id", feat.id)
            addNumberProperty("shp", feat.shp)
            addStringProperty("sag", feat.sag)
            addStringProperty("ans", feat.ans)
            // left out when there is none, since getStringProperty fails on a JSON null
            label?.let { addStringProperty("label", it) }
            addBooleanProperty("created", feat.created)
            addBooleanProperty("edited", feat.edited)
            addBooleanProperty("deleted", feat.deleted)
        }

    /**
     * Looks only in the list for that shapefile and area, so a sag that differs from the stored
     * one misses the feature and gives null.
     */
    private fun findFeat(shp: Int, sag: String?, id: String): Feature? =
        _featList["$shp::$sag"]?.find { it.getStringProperty("id") == id }

    /**
     * Adds the point of a new answer to a form without a shapefile, and gives it back as GeoJSON
     * for the page to draw.
     */
    fun createAnsWithoutShpPoint(
        formId: Int, sag: String?, ans: String?, coord: String?, label: String?
    ): String {
        val feature = ansPoint(toPoint(coord), ans, formId, label)
        // Filed under the sag the caller passes; sagOf is not consulted here.
        _ansList.getOrPut("$formId::$sag") { mutableListOf() }.add(feature)
        return feature.toJson()
    }

    /**
     * Replaces the label of the point whose ans matches, within the given form and area. Nothing
     * happens if the key or the answer is absent.
     */
    fun updateAnsWithoutShpPoint(formId: Int, sag: String?, ans: String?, label: String?) {
        _ansList["$formId::$sag"]?.find { it.getStringProperty("ans") == ans }
            ?.addStringProperty("label", label)
    }

    /**
     * feat is a GeoJSON feature drawn on the page, with the properties shp and sag. It is stored,
     * sent and given back with its new id.
     */
    suspend fun createFeat(feat: String): String = withContext(Dispatchers.IO) {
        // A missing shp property or geometry throws here, before anything is stored.
        val f = Feature.fromJson(feat)
        val entity = FeatCacheEntity(
            shp = f.getProperty("shp").asInt,
            sag = f.getStringProperty("sag"),
            ans = null,
            geom = f.geometry()!!.toJson(),
            created = true
        )
        // Stored first, then listed, then uploaded. If the upload throws, the feature stays stored
        // and listed, and the exception reaches the caller.
        featRepo.roomUpsert(listOf(entity))
        val feature = toFeature(entity, null)
        _featList.getOrPut("${entity.shp}::${entity.sag}") { mutableListOf() }.add(feature)
        featRepo.apiUploadFeat(listOf(entity), entity.shp, Constants.FeatModify.CREATE.process)
        feature.toJson()
    }

    /**
     * feat is a stored feature with a new geometry, found by its id property.
     */
    suspend fun editFeat(feat: String): String = withContext(Dispatchers.IO) {
        val f = Feature.fromJson(feat)
        // Throws NullPointerException when no stored feature has this id.
        val old = featRepo.roomGetFwa(f.getStringProperty("id"))!!.feat
        val entity = old.copy(geom = f.geometry()!!.toJson(), edited = true, uploaded = false)
        featRepo.roomUpsert(listOf(entity))
        val list = _featList.getOrPut("${entity.shp}::${entity.sag}") { mutableListOf() }
        val index = list.indexOfFirst { it.getStringProperty("id") == entity.id }
        // Keeps the label the listed feature already had. A feature not yet in its list is
        // appended with no label.
        val feature = toFeature(entity, if (index < 0) null else list[index].getStringProperty("label"))
        if (index < 0) list.add(feature) else list[index] = feature
        featRepo.apiUploadFeat(listOf(entity), entity.shp, Constants.FeatModify.EDIT.process)
        feature.toJson()
    }

    /**
     * feat is the id of a deleted feature.
     */
    suspend fun restoreFeat(feat: String) = withContext(Dispatchers.IO) {
        val entity = featRepo.roomGetFwa(feat)!!.feat.copy(deleted = false, uploaded = false)
        featRepo.roomDelete(listOf(feat), false, false)
        // Updates the listed feature in place, so the page's next read of featList sees it
        // restored. A feature absent from the list is left alone.
        findFeat(entity.shp, entity.sag, feat)?.addBooleanProperty("deleted", false)
        featRepo.apiUploadFeat(listOf(entity), entity.shp, Constants.FeatModify.RESTORE.process)
    }

    /**
     * Marks the feature deleted; it stays listed, so that it can be restored.
     */
    suspend fun delFeat(sa: String, shp: String, feat: String) = withContext(Dispatchers.IO) {
        featRepo.roomDelete(listOf(feat), true, false)
        // shp arrives as text, and toInt throws on a non-numeric value after the local delete has
        // already run.
        findFeat(shp.toInt(), sa, feat)?.addBooleanProperty("deleted", true)
        featRepo.apiDeleteFeat(shp.toInt(), listOf(feat))
    }

    suspend fun mapToast(msg: String, error: String) {
        // Only the exact text "true" marks the toast as an error.
        Utils.suspendToast(msg, error == "true")
    }

    fun openForm(
        activity: AppCompatActivity,
        resultLauncher: ActivityResultLauncher<Intent>,
        fId: String,
        sag: String?,
        shp: String?,
        feat: String?,
        ans: String?,
        dim: String?,
        coord: String?
    ) {
        // Checked first, so an exhausted owner blocks every form. While proj has no value, the
        // owner looked up is null.
        if (pref.getResponsesExpired().contains(proj.value?.proj?.owner)) {
            Utils.toast("Data Collection limit exhausted. Please contact the project admin")
            return
        }
        // An unknown form id returns without any message.
        val form = _forms.find { it.id.toString() == fId } ?: return
        if (!form.isActive) {
            Utils.toast("Project Admin has disabled the form.")
            return
        }
        val intent = Intent(activity, QuestionnaireActivity::class.java)
        // A feature's form takes its label from the shapefile's label question, a point's from
        // the form's primary question.
        if (shp != null) {
            proj.value?.shp?.forEach {
                // Only a shapefile labelled from a form sends lblField; one labelled from an
                // attribute sends none.
                if (it.id.toString() == shp && it.lblType == "form") {
                    intent.putExtra("lblField", it.lblField.toString())
                }
            }
            // toInt throws if shp is not numeric.
            intent.putExtra("shp", shp.toInt())
        } else intent.putExtra("lblField", form.primary.toString())
        intent.putExtra("role", proj.value?.proj?.role)
        intent.putExtra("form", form.id)
        intent.putExtra("sag", sag)
        intent.putExtra("feat", feat)
        intent.putExtra("ans", ans)
        intent.putExtra("dim", dim)
        intent.putExtra("coord", coord)
        // The result comes back to whichever callback the caller registered with resultLauncher.
        resultLauncher.launch(intent)
    }
}
