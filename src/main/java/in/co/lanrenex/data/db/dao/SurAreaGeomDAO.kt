/*
 * Room DAO for sag_geom_cache that deletes rows by a list of ids or by one id, and upserts by
 * inserting the whole list first, then updating only the rows the insert skipped.
 */
package `in`.co.lanrenex.data.db.dao

import `in`.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity
import androidx.room.Dao
import androidx.room.Query

@Dao
interface SurAreaGeomDAO : BaseDAO<SurAreaGeomCacheEntity> {

    @Query("DELETE FROM sag_geom_cache WHERE id IN (:ids)")
    suspend fun delete(ids: List<String>)
    @Query("DELETE FROM sag_geom_cache WHERE id == :id")
    suspend fun delete(id: Int)
    // Inserts all rows; rows that already exist (insert returned -1) are updated instead
    suspend fun upsert(list: List<SurAreaGeomCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<SurAreaGeomCacheEntity>()

        // Position i of the insert result pairs with list[i], so the result must keep the input
        // order.
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }

        if (updateList.isEmpty()) return
        update(updateList)
    }

}
