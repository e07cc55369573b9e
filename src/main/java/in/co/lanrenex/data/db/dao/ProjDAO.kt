/*
 * Caches project rows in proj_cache and serves them with their related rows as ProjWithAll, either
 * as LiveData that re-emits when the tables change or through one-shot suspend reads. Writers
 * upsert batches, set single boolean columns by proj_id, and delete a project only when its three
 * count columns are all 0.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import `in`.co.lanrenex.data.db.entities.ProjCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAll

@Dao
interface ProjDAO : BaseDAO<ProjCacheEntity> {

    // Rows whose insert was ignored (-1) already exist and are updated instead
    suspend fun upsert(list: List<ProjCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<ProjCacheEntity>()
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Transaction
    @Query("SELECT * FROM proj_cache WHERE owner_cache_id = :ownerId ORDER BY proj_updated_at DESC")
    fun getAllLive(ownerId: Int?, withAll: Boolean): LiveData<List<ProjWithAll>>

    @Transaction
    @Query("SELECT * FROM proj_cache WHERE proj_id = :id")
    fun getLive(id: Int, withAll: Boolean): LiveData<ProjWithAll>

    @Transaction
    @Query("SELECT * FROM proj_cache WHERE proj_id = :id")
    suspend fun get(id: Int, withAll: Boolean): ProjWithAll

    /**
     * The row stays when any of proj_shps, page_files or ques_files is nonzero.
     */
    @Query("DELETE FROM proj_cache WHERE proj_id = :id and proj_shps = 0 and page_files = 0 and ques_files = 0")
    suspend fun delete(id: Int)

    @Query("UPDATE proj_cache SET proj_show_map = :showMap WHERE proj_id = :id")
    suspend fun updateShowMap(id: Int, showMap: Boolean)

    @Query("UPDATE proj_cache SET proj_offsite = :offsite WHERE proj_id = :id")
    suspend fun updateOffsite(id: Int, offsite: Boolean)

    @Query("UPDATE proj_cache SET proj_valid = :status WHERE proj_id = :id")
    suspend fun updateStatus(id: Int, status: Boolean)

    @Query("UPDATE proj_cache SET proj_processing = :processing WHERE proj_id = :id")
    suspend fun updateProcessing(id: Int, processing: Boolean)

    @Query("SELECT owner_server_id FROM proj_cache WHERE owner_cache_id = :ownerId")
    suspend fun getAllOwners(ownerId: Int?): List<Int>

    /**
     * Overloads the base update but sets only proj_download for one id.
     */
    @Query("UPDATE proj_cache SET proj_download = :value WHERE proj_id = :id")
    suspend fun update(id: Int, value: Boolean)
}
