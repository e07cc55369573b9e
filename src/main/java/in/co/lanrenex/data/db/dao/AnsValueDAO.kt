/*
 * Writes cached answer values to ans_val_cache and reads them back, each linked to its answer by
 * ans_uuid.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity

@Dao
interface AnsValueDAO : BaseDAO<AnsValuesCacheEntity> {
    /**
     * Inserts every value, then updates only those whose insert returned -1 because the row
     * already existed; an empty list ends at the early return.
     */
    suspend fun upsert(values: List<AnsValuesCacheEntity>) {
        val ids: List<Long> = insert(values)
        val updateList = ArrayList<AnsValuesCacheEntity>()
        for (i in ids.indices) {
            // -1 means the row already existed
            if (ids[i] == -1L)
                updateList.add(values[i])
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Query("SELECT * FROM ans_val_cache WHERE ans_uuid = :ansUuid")
    suspend fun getAll(ansUuid: String): List<AnsValuesCacheEntity>
}
