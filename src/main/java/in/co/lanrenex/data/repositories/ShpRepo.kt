package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.db.dao.ShpDAO
import `in`.co.lanrenex.data.db.entities.ShpCacheEntity
import `in`.co.lanrenex.data.network.ApiService
import `in`.co.lanrenex.data.network.NetworkShpMapper
import `in`.co.lanrenex.data.network.SafeApiRequest

class ShpRepo(
    private val apiService: ApiService,
    private val shpDAO: ShpDAO
) : SafeApiRequest() {

    /**
     * Insert Shapes into database with [List]
     * @param shpList List of Shapes
     */
    suspend fun roomUpsert(shpList: List<ShpCacheEntity>) {
        shpDAO.upsert(shpList)
    }

    /**
     * @param shpId id of shape
     * @return [ShpCacheEntity]
     */
    suspend fun roomGet(shpId: Int): ShpCacheEntity = shpDAO.get(shpId)

    /**
     * @param formId id of a form
     * @return [ShpCacheEntity]
     */
    suspend fun roomGetByForm(formId: Int): ShpCacheEntity? = shpDAO.getByForm(formId)

    /**
     * @param list List of shape IDs
     * @return Shapes of each question in a form page
     */
    suspend fun roomGet(list: List<Int>): List<ShpCacheEntity> = shpDAO.getAllShp(list)

    /**
     * Delete a Shape from database
     * @param shpId ID of a Shape
     */
    suspend fun roomDelete(shpId: Int) {
        shpDAO.delete(shpId)
    }

    suspend fun roomUpdatePos(id: Int, pos: Int) {
        shpDAO.updatePos(id, pos)
    }

    /**
     * Fetch form shapes from api
     * @param projId ID of a project
     * @param shpId ID of a shape
     */
    suspend fun apiFetchShp(projId: Int, shpId: Int) {
        // The project ID is sent as p and the shape ID as shp_id.
        val url = "https://app.example/api/v1/shp?p=$projId&shp_id=$shpId"
        // The call is wrapped in apiRequest from SafeApiRequest, and only the response's data
        // field is mapped below.
        val shpResponse = apiRequest { apiService.getShp(url) }

        // Convert network response Entity objects to SHP room Entity objects
        val shpList = NetworkShpMapper().mapFromEntityList(shpResponse.data, null)

        // Save shapes
        roomUpsert(shpList)
    }
}
