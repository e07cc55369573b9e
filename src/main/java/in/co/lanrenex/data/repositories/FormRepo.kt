/*
 * Downloads a project's forms and caches them in Room as separate form, page, question and option
 * tables, and can read or delete that cached tree. apiFetchForm flattens the nested mapped forms
 * into per-level lists before storing them. roomDelete walks a cached FormWithPages the same way
 * to collect ids for each level.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.db.CacheFormMapper
import `in`.co.lanrenex.data.db.CachePageMapper
import `in`.co.lanrenex.data.db.CacheQuesMapper
import `in`.co.lanrenex.data.db.dao.FormDAO
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.OptCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.db.entities.relations.PageWithQues
import `in`.co.lanrenex.data.db.entities.relations.QuesWithOpt
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NetworkFormMapper
import `in`.co.lanrenex.data.network.SafeApiRequest

class FormRepo(
    private val apiService: ApiService,
    private val formDAO: FormDAO,
    private val pageRepo: PageRepo,
    private val quesRepo: QuesRepo,
    private val optRepo: OptRepo
) : SafeApiRequest() {

    /**
     * Returns the same list it was given, so callers can keep using the rows just stored.
     */
    internal suspend fun roomUpsert(list: List<FormCacheEntity>): List<FormCacheEntity> {
        formDAO.upsert(list)
        return list
    }

    /**
     * The non-null assertion throws if the DAO has no cached form for proj, so the cache must be
     * filled first.
     */
    internal suspend fun roomGet(proj: Int): FormWithPages {
        return formDAO.getFwp(proj)!!
    }

    // Children are removed before their parents: options, questions, pages, then the form.
    internal suspend fun roomDelete(fwp: FormWithPages) {
        val pageIds = arrayListOf<Int>()
        val quesIds = arrayListOf<Int>()
        val optIds = arrayListOf<Int>()

        fwp.pages.forEach {
            pageIds.add(it.page.id)
            it.ques.forEach { ques ->
                quesIds.add(ques.ques.id)
                ques.opt.forEach { opt ->
                    optIds.add(opt.id)
                }
            }
        }
        optRepo.roomDelete(optIds)
        quesRepo.roomDelete(quesIds)
        pageRepo.roomDelete(pageIds)
        formDAO.delete(fwp.form.id)
    }

    suspend fun apiFetchForm(proj: Int) {
        val response = apiRequest {
            apiService.getForm("https://app.example/api/v1/form?id=$proj")
        }
        // A response with null data ends the fetch without touching the cache.
        val networkList = response.data ?: return

        val forms = NetworkFormMapper().mapFromEntityList(networkList, null)

        // Each level is collected across all forms, so every table is written with one bulk upsert
        // rather than once per parent.
        val pageList = arrayListOf<PageWithQues>()
        val quesList = arrayListOf<QuesWithOpt>()
        val optList = arrayListOf<OptCacheEntity>()

        forms.forEach { form ->
            pageList.addAll(form.pages)
            form.pages.forEach { page ->
                quesList.addAll(page.ques)
                page.ques.forEach { ques ->
                    optList.addAll(ques.opt)
                }
            }
        }

        val cacheForms = CacheFormMapper().mapToEntityList(forms, null)
        // Parents are stored before children, which is the reverse of the child-first order in
        // roomDelete.
        roomUpsert(cacheForms)

        val cachePages = CachePageMapper().mapToEntityList(pageList, null)
        pageRepo.roomUpsert(cachePages)

        val cacheQues = CacheQuesMapper().mapToEntityList(quesList, null)
        quesRepo.roomUpsert(cacheQues)

        // Options need no cache mapper because the nested questions already hold OptCacheEntity
        // rows.
        optRepo.roomUpsert(optList)
    }

}
