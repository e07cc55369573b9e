/*
 * Stores page rows in page_cache through the base insert and update, with a batch upsert and a
 * delete that keeps some rows.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import `in`.co.lanrenex.data.db.entities.PageCacheEntity

@Dao
interface PageDAO : BaseDAO<PageCacheEntity> {

    // Rows whose insert was ignored (-1) already exist and are updated instead
    suspend fun upsert(list: List<PageCacheEntity>) {
        val insertResult = insert(list)
        val updateList = ArrayList<PageCacheEntity>()
        for (i in insertResult.indices) {
            if (insertResult[i] == -1L) {
                updateList.add(list[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    /**
     * Listed ids whose page_files column is not 0 stay in place, and ids with no row are simply
     * skipped.
     */
    @Query("DELETE FROM page_cache WHERE page_files = 0 and page_id in (:ids)")
    suspend fun delete(ids: List<Int>)
}
