/*
 * Stores geometry attribute rows in surfeat_attr_cache, with a batch upsert over the base insert
 * and update and a keyed delete.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity

@Dao
interface SurAreaGeomAttrDAO : BaseDAO<SurAreaGeomAttrCacheEntity> {

    // Rows whose insert was ignored (-1) already exist and are updated instead
    suspend fun upsert(list: List<SurAreaGeomAttrCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<SurAreaGeomAttrCacheEntity>()
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    /**
     * Removes the row for this id only when its surfeat_attr is 0 and surfeat_selected is 1;
     * otherwise nothing changes.
     */
    @Query("DELETE FROM surfeat_attr_cache WHERE surfeat_geom_id = :id and surfeat_attr = 0 and surfeat_selected = 1")
    suspend fun delete(id: String)
}
