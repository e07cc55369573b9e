package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity

@Dao
interface SurAreaDAO : BaseDAO<SurAreaCacheEntity> {

    // An ignored insert (-1) means the row exists, so it is updated instead
    suspend fun upsert(entity: SurAreaCacheEntity) {
        val insertResult = insert(entity)
        // Any id other than -1 means a new row was inserted, so no update is needed.
        if (insertResult != -1L) return
        update(entity)
    }

    // Rows whose insert was ignored (-1) already exist and are updated instead
    suspend fun upsert(list: List<SurAreaCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<SurAreaCacheEntity>()
        // Result index i belongs to list[i], and only the ignored rows are updated.
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Query("SELECT * FROM surarea_cache WHERE surarea_id = :id")
    suspend fun get(id: Int): SurAreaCacheEntity

    @Query("UPDATE surarea_cache SET surarea_pos = :pos WHERE surarea_id = :id")
    suspend fun updatePos(id: Int, pos: Int)
}
