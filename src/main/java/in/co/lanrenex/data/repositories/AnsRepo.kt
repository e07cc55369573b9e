/*
 * Keeps survey answers in step between the local Room cache and the server. Downloads walk the
 * server's answer pages and split each mapped answer into one detail row plus its value rows
 * before upserting both. Uploads load cached answers in chunks of five, turn file-type question
 * values into multipart parts, attach linked feature ids and the shape version, and then flag the
 * chunk's detail rows as true. Every network call goes through the inherited apiRequest wrapper.
 */
package `in`.co.lanrenex.data.repositories

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import `in`.co.lanrenex.data.db.dao.AnsDetailDAO
import `in`.co.lanrenex.data.db.dao.AnsValueDAO
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.AnsWithValues
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NetworkAnsDetMapper
import `in`.co.lanrenex.data.network.SafeApiRequest
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.other.Constants
import `in`.co.lanrenex.other.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AnsRepo(
    private val apiService: ApiService,
    private val prefs: PreferenceProvider,
    private val featRepo: FeatRepo,
    private val formRepo: FormRepo,
    private val shpRepo: ShpRepo,
    private val ansDetailDAO: AnsDetailDAO,
    private val ansValueDAO: AnsValueDAO
) : SafeApiRequest() {

    /**
     * Fetches every page of answers for a survey area and upserts them; each page with a next link
     * triggers a recursive call for that page, so this returns only after the last page is stored.
     */
    suspend fun apiFetchAns(
        url: String?,
        projId: Int,
        surAreaId: Int,
        lastAnsFetchTime: Long
    ) {
        // Used only when url is null; later pages use the server's next link as given, so projId
        // and the other arguments only shape the first request.
        val firstPageUrl = "https://survey.example/api/v1/ans-mob/$projId?sa=$surAreaId&timeinms=$lastAnsFetchTime"
        val response_data =
            apiRequest { apiService.getAns(url ?: firstPageUrl) }
        val mappedAnswers = NetworkAnsDetMapper().mapFromEntityList(response_data.data, null)
        val mappedAns = arrayListOf<AnsDetailsCacheEntity>()
        val mappedAnsVal = arrayListOf<AnsValuesCacheEntity>()
        // Flattens the mapped answers: two answers with 3 and 4 values give 2 detail rows and 7
        // value rows.
        mappedAnswers.forEach {
            mappedAns.add(it.answer)
            it.ansVal.forEach { c -> mappedAnsVal.add(c) }
        }
        // Details are upserted before their values.
        ansDetailDAO.upsert(mappedAns)
        ansValueDAO.upsert(mappedAnsVal)
        response_data.next?.let {
            val nextUrl = if (it.contains("http://")) it.replace("http://", "https://") else it
            // Recursion goes one level deeper per page; if a later page throws, the earlier pages
            // stay stored.
            apiFetchAns(nextUrl, projId, surAreaId, lastAnsFetchTime)
        }
    }

    fun roomGetAllLive(projId: Int) = ansDetailDAO.getAllLive(projId)
    suspend fun roomGet(id: String) = ansDetailDAO.get(id)
    suspend fun roomGet(formId: Int) = ansDetailDAO.getAll(formId)
    suspend fun roomGetAnsVal(id: String) = ansValueDAO.getAll(id)

    //Cloud
    private suspend fun uploadAns(
        answers: List<AnsWithValues>,
        fileQues: List<Int>,
        shpVersion: Int?
    ) {

        // The same ids drive the feature lookup and the final update.
        val ansIds = arrayListOf<String>()
        answers.forEach { a -> ansIds.add(a.answer.id) }
        // Features are loaded only for a shape version above 1; null, 0 or 1 give an empty list.
        val feats =
            if (shpVersion != null && shpVersion > 1) featRepo.roomGetByAns(ansIds)
            else emptyList()
        coroutineScope {

            val parts = arrayListOf<MultipartBody.Part>()
            val mappedanswers = NetworkAnsDetMapper().mapToEntityList(answers, null)
            val mappedFeats = mutableMapOf<String, String>() //k -> Feat ID, v -> Ans ID
            val ansIdsNet = arrayListOf<String>()
            // Only values of questions listed in fileQues are touched; a value that is null or has
            // another prefix is sent unchanged.
            mappedanswers.forEach { entity ->
                entity.values.forEach { ansVal ->
                    if (fileQues.contains(ansVal.ques)) {
                        ansVal.value?.let { v ->
                            val name = "${entity.id}::${ansVal.ques}"
                            if (v.startsWith("file")) {
                                val uri = Uri.parse(v)
                                val part = Utils.uriToMultipart(uri, name)
                                // When conversion returns null, the value keeps its original URI
                                // string and no part is added.
                                if (part != null) {
                                    parts.add(part)
                                    ansVal.value = name
                                }
                            } else if (v.startsWith("cont")) {
                                val uri = Uri.parse(v)
                                val part = Utils.uriToMultipartCont(uri, name)
                                if (part != null) {
                                    parts.add(part)
                                    ansVal.value = name
                                }
                            }
                        }
                    }
                }
                ansIdsNet.add(entity.id)
            }
            // Only features whose answer is in this chunk are sent, keyed by feature id.
            feats.forEach { f ->
                if (ansIdsNet.contains(f.ans)) mappedFeats[f.id] = f.ans.toString()
            }

            // The project comes from preferences, not from the answers themselves.
            val url = "https://survey.example/api/v1/ans-mob/${prefs.getCurrentProj()}"
            val ansBody =
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(mappedanswers))
            val featBody =
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(mappedFeats))
            val shpBody =
                RequestBody.create(MediaType.parse("application/json"), Gson().toJson(shpVersion))
            // Sends the answer JSON, feature map, shape version and file parts in a single
            // request.
            apiRequest { apiService.uploadAns(url, ansBody, featBody, shpBody, parts) }

        }

        // Reached only if the request did not throw; sets the flag to true for every id in the
        // chunk.
        ansDetailDAO.update(ansIds, true)
    }


    /**
     * Returns at once and runs on the IO dispatcher; failures are recorded and printed, never
     * rethrown to the caller.
     */
    fun apiUploadAns(id: List<String>, fileQues: List<Int>, shp: Int?) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                ansDetailDAO.get(id, false)?.let {
                    // Twelve answers upload as chunks of 5, 5 and 2, one after another; a failing
                    // chunk ends the loop, so later chunks are skipped.
                    if (it.isNotEmpty()) it.chunked(5).forEach { a ->
                        uploadAns(a, fileQues, shp)
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }


    suspend fun uploadAllAns(formId: Int) {
        try {
            val formWithPages = formRepo.roomGet(formId)
            val fileQues = arrayListOf<Int>()
            val shp = shpRepo.roomGetByForm(formId)
            // Collects ids of image, video and file questions across all pages of the form.
            formWithPages.pages.forEach {
                it.ques.forEach { q ->
                    if (
                        q.ques.type == Constants.QuesType.ELE_IMG.type
                        || q.ques.type == Constants.QuesType.ELE_VID.type
                        || q.ques.type == Constants.QuesType.ELE_FILE.type
                    ) fileQues.add(q.ques.id)
                }
            }
            ansDetailDAO.getAll(false)?.let {
                if (it.isNotEmpty()) it.chunked(5).forEach { a ->
                    try {
                        // If this throws, the chunk is retried with a null shape version, which
                        // also skips features; an error in the retry reaches the outer catch,
                        // stops the remaining chunks and is rethrown.
                        uploadAns(a, fileQues, shp?.id)
                    } catch (e: Exception) {
                        // Retry the chunk without the shape id
                        uploadAns(a, fileQues, null)
                    }
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            throw e
        }
    }


    suspend fun count(projId: Int): Int {
        // Counts only the current user's answers in the project; a null count becomes 0.
        return ansDetailDAO.count(projId, prefs.getUser().user_id) ?: 0
    }

    suspend fun save(
        ansDetailsCache: AnsDetailsCacheEntity,
        ansListCache: List<AnsValuesCacheEntity>
    ): Boolean {
        return try {
            // The two upserts run as separate steps, so if the values fail the detail row stays
            // stored while false is returned.
            withContext(Dispatchers.IO) { ansDetailDAO.upsert(ansDetailsCache) }
            withContext(Dispatchers.IO) { ansValueDAO.upsert(ansListCache) }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }


}
