/*
 * Fetches survey areas and survey-area geometries from the remote API, maps them to cache entities
 * and upserts them through the DAOs, and exposes thin wrappers for local reads, position updates
 * and deletes. The geometry fetches gather geometry ids into one shared list. apiFetchSAGAll grows
 * that list across its recursive page calls, and apiFetchSAG clears it first. That list is what
 * both methods return and what surAreaId exposes, so overlapping calls on one instance share it.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.db.dao.SurAreaDAO
import `in`.co.lanrenex.data.db.dao.SurAreaGeomAttrDAO
import `in`.co.lanrenex.data.db.dao.SurAreaGeomDAO
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NetworkSurAreaGeomMapper
import `in`.co.lanrenex.data.network.NetworkSurAreaMapper
import `in`.co.lanrenex.data.network.SafeApiRequest

class SurAreaRepo(
    private val apiService: ApiService,
    private val surAreaDAO: SurAreaDAO,
    private val surAreaGeomDAO: SurAreaGeomDAO,
    private val surAreaGeomAttrDAO: SurAreaGeomAttrDAO,
): SafeApiRequest() {

    /**
     * Shared across calls; apiFetchSAG and a first-page apiFetchSAGAll each start it anew.
     */
    private val surAreaIdList: MutableList<String> = mutableListOf()

    /**
     * Hands out the live backing list rather than a copy, so readers see every later clear or add.
     */
    val surAreaId: List<String>
        get() = surAreaIdList

    suspend fun apiFetchSA(projectId: Int, id: Int) {
        val sa = apiRequest {
            apiService.getSa("https://survey.example/api/v1/sur-area?p=$projectId&sa_id=$id")
        }

        // Keeps only the first mapped item; if the response maps to an empty list, first() throws
        // NoSuchElementException.
        val surveyArea = with(NetworkSurAreaMapper()){mapFromEntityList(sa.data, null).first().surveyArea}

        surAreaDAO.upsert(surveyArea)
    }

    suspend fun apiFetchSAGAll(next: String?, projectId: Int): List<String>{
        val url = next ?: "https://survey.example/api/v1/sur-area-geom?p=$projectId"
        // A fresh (first page) fetch starts a new id list
        if (next == null) surAreaIdList.clear()

        val sagList = apiRequest {
            apiService.getSurGeomArea(url)
        }


        val listGeom =
            with(NetworkSurAreaGeomMapper()) {
                mapFromEntityList(sagList.data, null)
            }

        val surGeom = mutableListOf<SurAreaGeomCacheEntity>()
        val surGeomAttr = mutableListOf<SurAreaGeomAttrCacheEntity>()


        listGeom.forEach {
            // The contains check keeps ids unique and in order of first appearance, at the cost of
            // a linear scan per geometry.
            if (!surAreaIdList.contains(it.geom.id)) surAreaIdList.add(it.geom.id)
            surGeom.add(it.geom)
            it.attr.forEach { attr ->
                surGeomAttr.add(attr)
            }
        }

        // Each page is written before the next link is followed, so earlier pages stay stored if a
        // later page's request fails.
        surAreaGeomDAO.upsert(surGeom)
        surAreaGeomAttrDAO.upsert(surGeomAttr)

        // Follow the next page link, forcing HTTPS
        sagList.next?.let {
            val nextUrl = if (it.contains("http://")) it.replace("http://", "https://") else it
            // The recursive result is ignored because the ids land in the shared list. Pages
            // holding ids a,b then b,c then d make the outermost call return [a, b, c, d].
            apiFetchSAGAll(nextUrl, projectId)
        }

        return surAreaIdList
    }

    suspend fun apiFetchSAG(projectId: Int, sagId: String?): List<String> {
        // A null sagId is rendered by the template as the literal text "null" in the query.
        val url = "https://survey.example/api/v1/sur-area-geom?p=$projectId&sag_id=${sagId}"

        val sagList = apiRequest {
            apiService.getSurGeomArea(url)
        }

        val listGeom =
            with(NetworkSurAreaGeomMapper()) {
                mapFromEntityList(sagList.data, null)
            }

        val surGeom = mutableListOf<SurAreaGeomCacheEntity>()
        val surGeomAttr = mutableListOf<SurAreaGeomAttrCacheEntity>()


        // A single-geometry fetch starts a new id list, so it returns only what it fetched.
        surAreaIdList.clear()
        listGeom.forEach {
            if (!surAreaIdList.contains(it.geom.id)) surAreaIdList.add(it.geom.id)
            surGeom.add(it.geom)
            it.attr.forEach { attr ->
                surGeomAttr.add(attr)
            }
        }

        surAreaGeomDAO.upsert(surGeom)
        surAreaGeomAttrDAO.upsert(surGeomAttr)

        return surAreaIdList
    }

    suspend fun roomUpsert(list: List<SurAreaCacheEntity>){
        surAreaDAO.upsert(list)
    }

    suspend fun roomGetSa(id: Int): SurAreaCacheEntity{
        return surAreaDAO.get(id)
    }

    suspend fun roomUpdatePos(id: Int, position: Int){
        surAreaDAO.updatePos(id, position)
    }

    suspend fun roomDeleteSAGByProj(projectId: Int){
        surAreaGeomDAO.delete(projectId)
    }

    suspend fun roomDeleteSAG(sagId: String){
        // Attributes for the id are deleted before the geometry itself.
        surAreaGeomAttrDAO.delete(sagId)
        surAreaGeomDAO.delete(listOf(sagId))
    }
}
