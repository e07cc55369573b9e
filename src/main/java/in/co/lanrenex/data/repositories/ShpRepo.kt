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
     * @param quesId id of question
     * @return [ShpCacheEntity]
     */
    suspend fun roomGetByForm(quesId: Int): ShpCacheEntity? = shpDAO.getByForm(quesId)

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

    suspend fun roomUpdatePos(pos: Int, quesId: Int) {
        // Rows are selected by question ID, not shape ID, and pos comes first to match the DAO's
        // parameter order.
        shpDAO.updatePos(pos, quesId)
    }

    /**
     * Fetch form shapes from api
     * @param frmId ID of a form
     */
    suspend fun apiFetchShp(pageNum: Int, frmId: Int) {
        // The form ID is sent as the shp_id query parameter and pageNum as p, so each call fetches
        // one page of that form's shapes.
        val url = "https://app.example/api/v1/shp?p=$pageNum&shp_id=$frmId"
        // The call is wrapped in apiRequest from SafeApiRequest, and only the response's data
        // field is mapped below.
        val shpResponse = apiRequest { apiService.getShp(url) }

        // Convert network response Entity objects to SHP room Entity objects
        val shpList = NetworkShpMapper().mapFromEntityList(shpResponse.data, null)

        // Save shapes
        roomUpsert(shpList)
    }
}
