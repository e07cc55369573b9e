/*
 * Upserts cached forms, deletes a form by id and reads a form together with its pages. The table
 * name comes from the ModelNames.Form.TABLE constant.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages

@Dao
interface FormDAO : BaseDAO<FormCacheEntity> {
    suspend fun upsert(formDataList: List<FormCacheEntity>) {
        val ids: List<Long> = insert(formDataList)
        val updateList = ArrayList<FormCacheEntity>()
        for (i in ids.indices) {
            // -1 means the row already existed
            if (ids[i] == -1L) {
                updateList.add(formDataList[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Query("DELETE FROM ${ModelNames.Form.TABLE} WHERE id = :formId")
    suspend fun delete(formId: Int)

    /**
     * Room loads the form and its pages in one transaction so that both reflect the same database
     * state; null means no form has that id.
     */
    @Transaction
    @Query("SELECT * FROM ${ModelNames.Form.TABLE} WHERE id = :formId")
    suspend fun getFwp(formId: Int): FormWithPages?
}
