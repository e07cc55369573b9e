/*
 * Stores question rows in ques_cache through the base insert and update, with a batch upsert and a
 * filtered batch delete.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity

@Dao
interface QuesDAO : BaseDAO<QuesCacheEntity> {

    // Rows whose insert was ignored (-1) already exist and are updated instead
    suspend fun upsert(list: List<QuesCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<QuesCacheEntity>()
        for (i in insertResult.indices) {
            // Room returns one result per element in list order, so index i points back at
            // list[i].
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Query("DELETE FROM ques_cache WHERE ques_files = 0 and ques_id in (:ids)")
    suspend fun delete(ids: List<Int>)
}
