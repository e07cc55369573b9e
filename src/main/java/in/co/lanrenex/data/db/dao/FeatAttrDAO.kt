/*
 * Upserts feature attribute cache rows and has no queries beyond those of BaseDAO.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity

@Dao
interface FeatAttrDAO : BaseDAO<FeatAttrCacheEntity> {
    /**
     * Collects, by index, the rows whose ignoring insert returned -1 and sends them to one batch
     * update.
     */
    suspend fun upsert(featAttrs: List<FeatAttrCacheEntity>) {
        val ids: List<Long> = insert(featAttrs)
        val updateList = ArrayList<FeatAttrCacheEntity>()
        for (i in ids.indices) {
            // -1 means the row already existed
            if (ids[i] == -1L)
                updateList.add(featAttrs[i])
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }
}
