/*
 * Reads and writes shape rows in shp_cache. It offers a batch upsert over the base insert and
 * update, and lookups by project, id, form or a list of ids. It also has a delete that skips rows
 * with shp_attr set and a position update.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.ShpCacheEntity

@Dao
interface ShpDAO : BaseDAO<ShpCacheEntity> {

    // Rows whose insert was ignored (-1) already exist and are updated instead
    suspend fun upsert(list: List<ShpCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<ShpCacheEntity>()
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Query("SELECT * FROM shp_cache WHERE proj_cache_id = :projId")
    suspend fun getAll(projId: Int): List<ShpCacheEntity>

    @Query("SELECT * FROM shp_cache WHERE shp_id = :id")
    suspend fun get(id: Int): ShpCacheEntity

    /**
     * Nullable, so it yields null when no row has this form_cache_id. If several rows match, Room
     * returns the first.
     */
    @Query("SELECT * FROM shp_cache WHERE form_cache_id = :formId")
    suspend fun getByForm(formId: Int): ShpCacheEntity?

    @Query("SELECT * FROM shp_cache WHERE shp_id in (:ids)")
    suspend fun getAllShp(ids: List<Int>): List<ShpCacheEntity>

    /**
     * Nothing is removed unless shp_attr is 0 for that row.
     */
    @Query("DELETE FROM shp_cache WHERE shp_id = :id and shp_attr = 0")
    suspend fun delete(id: Int)

    @Query("UPDATE shp_cache SET shp_pos = :pos WHERE shp_id = :id")
    suspend fun updatePos(id: Int, pos: Int)
}
