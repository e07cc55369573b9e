/*
 * Caches answer rows in ans_details_cache and reads them back, most reads joined to their values
 * as AnsWithValues. Upserts insert first and update only the rows the insert skipped. Queries
 * filter by upload state, form or uuid, and one statement sets the deleted flag in bulk.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.AnsWithValues

@Dao
interface AnsDetailDAO : BaseDAO<AnsDetailsCacheEntity> {
    /**
     * An ignoring insert returns -1 when the key already exists, and only then is the entity
     * written over the stored row.
     */
    suspend fun upsert(answer: AnsDetailsCacheEntity) {
        val id: Long = insert(answer)
        // -1 means the row already existed
        if (id == -1L) {
            update(answer)
        }
    }

    suspend fun upsert(answers: List<AnsDetailsCacheEntity>) {
        // Ids follow input order, so for ids [4, -1] only answers[1] is updated.
        val ids: List<Long> = insert(answers)
        val updateList = ArrayList<AnsDetailsCacheEntity>()
        for (i in ids.indices) {
            // -1 means the row already existed
            if (ids[i] == -1L) {
                updateList.add(answers[i])
            }
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    @Query("SELECT * FROM ans_details_cache WHERE is_uploaded = :uploaded")
    suspend fun getAll(uploaded: Boolean): List<AnsWithValues>

    @Query("SELECT * FROM ans_details_cache WHERE form_id = :formId")
    suspend fun getAll(formId: Int): List<AnsWithValues>

    @Query("SELECT * FROM ans_details_cache WHERE form_id = :formId")
    fun getAllLive(formId: Int): LiveData<List<AnsWithValues>>

    @Query("SELECT * FROM ans_details_cache WHERE ans_uuid = :ansUuid")
    suspend fun get(ansUuid: String): AnsDetailsCacheEntity?

    @Transaction
    @Query("SELECT * FROM ans_details_cache WHERE ans_uuid IN (:uuids) AND is_deleted = :includeDeleted")
    suspend fun get(uuids: List<String>, includeDeleted: Boolean): List<AnsWithValues>

    @Query("UPDATE ans_details_cache SET is_deleted = :isDeleted WHERE ans_uuid IN (:uuids)")
    suspend fun update(uuids: List<String>, isDeleted: Boolean)

    /**
     * Counts the rows that match both the form and the local answer id; zero means no such answer
     * is cached.
     */
    @Query("SELECT count(*) FROM ans_details_cache WHERE form_ID = :formId AND local_ans_ID = :ansId")
    suspend fun count(formId: Int, ansId: Int): Int?
}
