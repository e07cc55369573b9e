/*
 * Upserts cached options and deletes them in bulk by id.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.OptCacheEntity

@Dao
interface OptDAO : BaseDAO<OptCacheEntity> {
    suspend fun upsert(entities: List<OptCacheEntity>) {
        val ids: List<Long> = insert(entities)
        val updateList = ArrayList<OptCacheEntity>()
        for (i in ids.indices) {
            // -1 means the row already existed
            if (ids[i] == -1L)
                updateList.add(entities[i])
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    /**
     * Deletes each row whose id is in the list; ids that have no row are skipped without an error.
     */
    @Query("DELETE FROM ${ModelNames.Opt.TABLE} WHERE id IN (:ids)")
    suspend fun delete(ids: List<Int>)
}
