/*
 * Keeps survey feature records in step between a remote API and local DAOs. apiFetchFeat downloads
 * pages of features, splits each mapped item into feature, attribute, answer and answer-value
 * rows, upserts them, and then follows the next-page link. Local rows go back up through
 * uploadFeat in chunks of five, which marks a chunk uploaded only after its request succeeds.
 * apiUploadFeat and apiDeleteFeat launch their work on GlobalScope with the IO dispatcher and only
 * log failures, while uploadAllFeat rethrows the first failure to its suspended caller. The
 * remaining room methods pass straight through to FeatDAO.
 */
package `in`.co.lanrenex.data.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.co.lanrenex.data.db.dao.AnsDetailDAO
import `in`.co.lanrenex.data.db.dao.AnsValueDAO
import `in`.co.lanrenex.data.db.dao.FeatAttrDAO
import `in`.co.lanrenex.data.db.dao.FeatDAO
import `in`.co.lanrenex.data.db.dao.ShpDAO
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FeatWithAttr
import `in`.co.lanrenex.data.db.entities.relations.FeatWithAttrAns
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NetworkFeatCacheMapper
import `in`.co.lanrenex.data.network.NetworkFeatMapper
import `in`.co.lanrenex.data.network.SafeApiRequest
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.other.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FeatRepo(
    internal val apiService: ApiService,
    private val prefs: PreferenceProvider,
    private val ansDAO: AnsDetailDAO,
    private val ansFieldDAO: AnsValueDAO,
    private val shpDAO: ShpDAO,
    private val featDAO: FeatDAO,
    private val featAttrDAO: FeatAttrDAO,
) : SafeApiRequest() {

    /**
     * Each page is stored before the next is fetched, so a failure on a later page leaves earlier
     * pages already written. Every further page adds one level of recursion.
     */
    suspend fun apiFetchFeat(
        pageUrl: String? = null,
        p: Int,
        role: String?,
        sag: String?,
        shp: Int,
        geom: String?,
        timeinms: Long = 1626912000000
    ) {
        // A given pageUrl is used as the full URL and the other arguments are ignored for this
        // request. They are still passed along for the next page.
        val url =
            pageUrl ?: "https://survey-api.example/api/v1/feat?p=$p&role=$role&sag=$sag&shp=$shp&geom=$geom&timeinms=$timeinms"
        val response = apiRequest { apiService.getFeat(url) }
        val data = NetworkFeatMapper().mapFromEntityList(response.data, null)

        val feat = arrayListOf<FeatCacheEntity>()
        val featAttr = arrayListOf<FeatAttrCacheEntity>()
        val ans = arrayListOf<AnsDetailsCacheEntity>()
        val ansFields = arrayListOf<AnsValuesCacheEntity>()

        // An item without an answer adds only its feature and attribute rows.
        for (i in data) {
            feat.add(i.feat)
            for (fa in i.attr) {
                featAttr.add(fa)
            }
            if (i.ans != null) {
                ans.add(i.ans.answer)
                for (af in i.ans.ansVal) {
                    ansFields.add(af)
                }
            }
        }

        ansDAO.upsert(ans)
        ansFieldDAO.upsert(ansFields)
        featDAO.upsert(feat)
        featAttrDAO.upsert(featAttr)

        // follow the next page, forcing https
        response.next?.let {
            var nextUrl = it
            if (nextUrl.contains("http://")) {
                nextUrl = nextUrl.replace("http://", "https://")
            }
            apiFetchFeat(nextUrl, p, role, sag, shp, geom, timeinms)
        }
    }

    private suspend fun uploadFeat(feat: List<FeatCacheEntity>, shp: Int, process: String): Exception? {
        try {
            // For the restore process only the feature ids are sent. Any other process maps the
            // whole entities and posts them.
            coroutineScope { apiRequest { if (process == Constants.FeatModify.RESTORE.process) apiService.resFeat("https://survey-api.example/api/v1/feat-restore/$shp", arrayListOf<String>().apply { feat.forEach { add(it.id) } }) else apiService.postFeat("https://survey-api.example/api/v1/feat-post/$shp",NetworkFeatCacheMapper().mapToEntityList(feat, null)) } }
            // This runs only if the request did not throw, so a failed chunk stays marked as not
            // uploaded. The failure is handed back: apiUploadFeat goes on to the next chunk,
            // uploadAllFeat reports it.
            featDAO.updateUpload(arrayListOf<String>().apply { feat.forEach { add(it.id) } }, true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            // The exception is returned rather than thrown, so each caller decides whether one
            // failed chunk stops the rest.
            return e
        }
        return null
    }

    /**
     * The call returns before any upload runs. Twelve features become chunks of 5, 5 and 2, and
     * the returned exception of each chunk is discarded.
     */
    fun apiUploadFeat(feat: List<FeatCacheEntity>, shp: Int, process: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (feat.isNotEmpty())
                    for(i in feat.chunked(5)) uploadFeat(i, shp, process)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * A given featList is sent unchanged for every shp in the list. Without one, each shp's ids
     * come from featDAO.getAll(id, true).
     */
    private suspend fun deleteFeat(shp: Int?, featList: List<String>?) {
        val shpList = arrayListOf<Int>()
        val project = prefs.getCurrentProj()

        // without a shp, every shp of the current project is used
        if (shp != null) shpList.add(shp)
        else shpDAO.getAll(project).forEach {
            shpList.add(it.id)
        }

        // A request that throws ends the loop, so the remaining shp ids get no delete request.
        for (id in shpList) {
            val foundFeatList = featList ?: featDAO.getAll(id, true)
            // A shp with no matching ids sends no request.
            if (foundFeatList.isNotEmpty()) {
                coroutineScope {
                    apiRequest {
                        apiService.delFeat(
                            "https://survey-api.example/api/v1/feat-delete/$id", foundFeatList
                        )
                    }
                }
            }
        }
    }


    /**
     * The call returns at once, and a failure is only recorded and printed.
     */
    fun apiDeleteFeat(shp: Int?, feat: List<String>?) {
        GlobalScope.launch(Dispatchers.IO) {
            coroutineScope {
                try {
                    deleteFeat(shp, feat)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Loads this shp's rows with upload set to false and sends them in chunks of five. The first
     * failed chunk is thrown, so earlier chunks stay marked uploaded and later ones are not
     * attempted.
     */
    suspend fun uploadAllFeat(shp: Int) {
        try {
            val list = roomGet(shp, false)
            if (list != null && list.isNotEmpty()) {
                for(i in list.chunked(5)) uploadFeat(i, shp, "")?.let { throw it }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            throw e
        }
    }

    suspend fun roomGetFwa(id: String): FeatWithAttr? = featDAO.getFwa(id)
    suspend fun roomGetFwa(id: List<String>): List<FeatWithAttrAns> = featDAO.getFwa(id)
    suspend fun roomGet(shp: Int, sag: String): List<FeatWithAttrAns> = featDAO.get(shp, sag)
    suspend fun roomGet(shp: Int, upload: Boolean): List<FeatCacheEntity> =
        featDAO.get(shp, upload)
    suspend fun roomGet(shp: Int, sag: String, deleted: Boolean): List<FeatWithAttrAns> =
        featDAO.get(shp, sag, deleted)
    suspend fun roomGetByAns(ansId: List<String>): List<FeatCacheEntity> = featDAO.getByAns(ansId)
    suspend fun roomUpdateAns(featId: String, ansId: String) { featDAO.update(featId, ansId, false) }
    suspend fun roomUpsert(feat: List<FeatCacheEntity>) { featDAO.upsert(feat) }

    /**
     * This only changes local flags through featDAO.updateDelete. No API request is made.
     */
    suspend fun roomDelete(featId: List<String>, delete: Boolean, upload: Boolean) {
        featDAO.updateDelete(featId, delete, upload)
    }
}
