/*
 * Receives Firebase Cloud Messaging data pushes and turns each one into a local update of stored
 * preferences or repository data. A push is acted on only when its "app" value matches and both
 * "task" and "id" are non-empty; the "task" string then selects one branch. Two branches edit
 * owner id lists in PreferenceProvider directly on the calling thread, and every other branch
 * parses its ids first and then launches a coroutine on Dispatchers.IO that calls the
 * Hilt-injected repositories. Exceptions inside those coroutines are caught and recorded to
 * Crashlytics, and a task string that matches no branch is ignored.
 */
package `in`.co.lanrenex.services

import androidx.core.app.NotificationCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.data.repositories.AnsRepo
import `in`.co.lanrenex.data.repositories.FeatRepo
import `in`.co.lanrenex.data.repositories.FormRepo
import `in`.co.lanrenex.data.repositories.ProjRepo
import `in`.co.lanrenex.data.repositories.QuesRepo
import `in`.co.lanrenex.data.repositories.ShpRepo
import `in`.co.lanrenex.data.repositories.SurAreaRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt generates Hilt_FCMService, which fills the lateinit repository and preference fields before
 * messages are delivered; reading any of them before injection throws
 * UninitializedPropertyAccessException.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class FCMService: Hilt_FCMService() {
    @Inject
    lateinit var prefs: PreferenceProvider

    @Inject
    lateinit var projRepo: ProjRepo
    @Inject
    lateinit var surAreaRepo: SurAreaRepo
    @Inject
    lateinit var formRepo: FormRepo
    @Inject
    lateinit var quesRepo: QuesRepo
    @Inject
    lateinit var shpRepo: ShpRepo
    @Inject
    lateinit var ansRepo: AnsRepo
    @Inject
    lateinit var featRepo: FeatRepo

    lateinit var baseNotificationBuilder: NotificationCompat.Builder
    /**
     * SupervisorJob is cancelled in onDestroy; the coroutines launched below use their own
     * CoroutineScope(Dispatchers.IO) instances rather than this job.
     */
    private val job = SupervisorJob()

    override fun onDestroy() {
        // The job is cancelled before the superclass teardown runs.
        job.cancel()
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        // Each refreshed registration token overwrites the stored one, so prefs always holds the
        // most recent token delivered to this service.
        prefs.setFcm(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // All routing keys and arguments arrive as strings in the data payload, so every numeric
        // id below is parsed with toInt.
        val data: MutableMap<String, String> = remoteMessage.data
        // Only messages whose "app" value is exactly "lanrenex" are handled; any other or missing
        // value is dropped without a trace.
        when (data["app"]) {
            "lanrenex" -> {
                val task = data["task"]
                val id = data["id"]
                // Both keys are required for every task, including "recharged" and
                // "responses_exhausted", which read "owner" and never use the id.
                if (!task.isNullOrEmpty() && !id.isNullOrEmpty()) {
                    when (task) {
                        "recharged" -> {
                            // A missing "owner" key ends handling quietly, while a non-numeric
                            // owner makes toInt throw out of onMessageReceived, because this
                            // branch has no try block.
                            val ownerId = data["owner"]?.toInt() ?: return
                            // The owner is removed from both the recharge-expired and the
                            // responses-expired lists. For example, with owner 12 and lists [12,
                            // 30] and [12], the lists become [30] and empty. Each set call runs
                            // only when the owner is present.
                            val rechargeExpired = prefs.getRechargeExpired()
                            if (rechargeExpired.contains(ownerId)) {
                                prefs.setRechargeExpired(rechargeExpired.minus(ownerId))
                            }
                            val responsesExpired = prefs.getResponsesExpired()
                            if (responsesExpired.contains(ownerId)) {
                                prefs.setResponsesExpired(responsesExpired.minus(ownerId))
                            }
                        }
                        "new_proj" -> {
                            // The id is parsed before the launch and outside the try, so a
                            // non-numeric id throws from onMessageReceived instead of being
                            // recorded to Crashlytics. The same order holds in every branch below
                            // that parses the id first.
                            val intId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val projIds = listOf(intId)
                                    // The project is fetched as a one-element list, and the result
                                    // is passed to apiFetchData to load that project's data.
                                    val projs = projRepo.apiProjByList(projIds)
                                    projRepo.apiFetchData(projs)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "exit_proj" -> {
                            val projId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // "exit_proj" passes true and "add_proj" passes false to the
                                    // same roomUpdate call. The two branches differ only in that
                                    // flag.
                                    projRepo.roomUpdate(projId, true)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "add_proj" -> {
                            val projId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    projRepo.roomUpdate(projId, false)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "rem_proj" -> {
                            val projId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // The project row is deleted by id from local storage, with no
                                    // API call.
                                    projRepo.roomDel(projId)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "add_sa" -> {
                            val sag = data["sag"]
                            if (!sag.isNullOrEmpty()) {
                                val intId = id.toInt()
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // The survey-area group named by "sag" is fetched from the
                                        // API for project id before the local project is read. If
                                        // the project is not stored locally, the coroutine ends
                                        // after that fetch.
                                        val sagList = surAreaRepo.apiFetchSAG(intId, sag)
                                        val proj = projRepo.roomGet(intId) ?: return@launch
                                        for (shp in proj.shp) {
                                            // The first group entry is the bbox for each shape's
                                            // feature fetch, so every shape of the project uses
                                            // the same area. An empty sagList makes first() throw
                                            // NoSuchElementException, which the catch records.
                                            val bbox = sagList.first()
                                            featRepo.apiFetchFeat(null, proj.proj.id, proj.proj.role, bbox, shp.id, shp.gType)
                                        }
                                    }
                                    catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                        "rem_sa" -> {
                            val sag = data["sag"]
                            if (!sag.isNullOrEmpty()) {
                                id.toInt()
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // Removal works only on local storage and is keyed by the
                                        // "sag" string alone.
                                        surAreaRepo.roomDeleteSAG(sag)
                                    }
                                    catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                        "shp_updates" -> {
                            val shpId = data["shp_id"]
                            if (!shpId.isNullOrEmpty()) {
                                val intId = id.toInt()
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // shp_id is parsed inside the try, so a non-numeric value
                                        // is recorded to Crashlytics rather than thrown, while the
                                        // project id is parsed before the launch.
                                        shpRepo.apiFetchShp(intId, shpId.toInt())
                                    }
                                    catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                        "sa_updates" -> {
                            val saId = data["sa_id"]
                            if (!saId.isNullOrEmpty()) {
                                id.toInt()
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // The survey area is fetched from the API with the parsed
                                        // id as the first argument and sa_id as the second.
                                        surAreaRepo.apiFetchSA(id.toInt(), saId.toInt())
                                    }
                                    catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                        "shp_pos" -> {
                            val shp = data["shp"]
                            val sa = data["sa"]
                            id.toInt()
                            // Both "shp" and "sa" must be non-empty JSON object strings that map
                            // an id key to a position value.
                            if (!shp.isNullOrEmpty() && !sa.isNullOrEmpty()) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        val saJSONObj = JSONObject(sa)
                                        val shpJSONObj = JSONObject(shp)
                                        val saIds = mutableListOf<Int>()
                                        val shpIds = mutableListOf<Int>()
                                        // Object keys are parsed to ints, and a non-numeric key
                                        // throws NumberFormatException, which the catch records.
                                        for (key in saJSONObj.keys()) {
                                            saIds.add(key.toInt())
                                        }
                                        for (key in shpJSONObj.keys()) {
                                            shpIds.add(key.toInt())
                                        }

                                        // Only the first key of the "sa" object is looked up. For
                                        // sa = {"7":"2"}, survey area 7 gets position 2 if it is
                                        // stored locally, and any further keys are ignored.
                                        val saItem = surAreaRepo.roomGetSa(saIds.first())
                                        if (saItem != null) {
                                            // getString converts a numeric JSON value to its
                                            // string form, so both "2" and 2 parse to position 2.
                                            val pos : Int = saJSONObj.getString(saItem.id.toString()).toInt()
                                            surAreaRepo.roomUpdatePos(saItem.id, pos)
                                        }
                                        // Every shape id in the object is looked up in one call,
                                        // and only shapes found locally are updated. For shp =
                                        // {"3":"1","5":"0"} with both stored, shape 3 gets
                                        // position 1 and shape 5 gets position 0.
                                        val shps = shpRepo.roomGet(shpIds)
                                        for (shp in shps) {
                                            val pos : Int = shpJSONObj.getString(shp.id.toString()).toInt()
                                            shpRepo.roomUpdatePos(shp.id, pos)
                                        }
                                    }
                                    catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                        "rem_shp" -> {
                            val shpId = data["shp_id"]
                            if (!shpId.isNullOrEmpty()) {
                                id.toInt()
                                CoroutineScope(Dispatchers.IO).launch {
                                    try {
                                        // Only the shape named by shp_id is deleted locally, and
                                        // the id is parsed inside the try.
                                        shpRepo.roomDelete(shpId.toInt())
                                    }
                                    catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                        "form_updates" -> {
                            val formId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // The form is re-fetched from the API by id; "sur_form_status"
                                    // below makes the same call.
                                    formRepo.apiFetchForm(formId)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "show_map_proj" -> {
                            val projId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val map = data["show_map"]
                                    // Only the exact string "False" turns the flag off. A missing
                                    // key (null), "false" or "0" all give true, and the same rule
                                    // applies to offsite_survey and is_active below.
                                    val showMap = map != "False"
                                    projRepo.roomUpdateShowMap(projId, showMap)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "offsite_survey_proj" -> {
                            val projId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val offsiteSurvey = data["offsite_survey"]
                                    val status = offsiteSurvey != "False"
                                    // The parsed flag is written to the local project row with no
                                    // API call.
                                    projRepo.roomChangeOffsiteSurStatus(projId, status)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "status_proj" -> {
                            val projId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val isActive = data["is_active"]
                                    val active = isActive != "False"
                                    // For is_active = "False" the project is stored as inactive,
                                    // and any other value, or no value, stores it as active.
                                    projRepo.roomChangeActiveStatus(projId, active)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "rem_form" -> {
                            val formId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    // The form is read by id and then deleted as an object. Any
                                    // exception thrown by the lookup or the delete is caught and
                                    // recorded.
                                    val form = formRepo.roomGet(formId)
                                    formRepo.roomDelete(form)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "sur_form_status" -> {
                            val formId = id.toInt()
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    formRepo.apiFetchForm(formId)
                                }
                                catch (e: Exception) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }
                        "responses_exhausted" -> {
                            // A missing "owner" returns without change, and a non-numeric owner
                            // throws here outside any try block.
                            val ownerId = data["owner"]?.toInt() ?: return
                            val responsesExpired = prefs.getResponsesExpired()
                            // The owner is appended only when it is absent, so this branch adds no
                            // duplicates. For example, [4] plus owner 9 becomes [4, 9], while
                            // owner 4 leaves [4] untouched. The "recharged" branch removes the
                            // entry again.
                            if (!responsesExpired.contains(ownerId)) {
                                val addResponsesExpired = responsesExpired.toMutableList()
                                addResponsesExpired.add(ownerId)
                                prefs.setResponsesExpired(addResponsesExpired)
                            }
                        }
                    }
                }
            }
        }
    }
}
