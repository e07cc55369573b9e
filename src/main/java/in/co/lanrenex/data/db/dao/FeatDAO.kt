/*
 * Caches features in feat_cache, each tied to a form through metro_id and optionally to an answer
 * through ANS_UUID. Reads return bare entities, uuid lists, or features joined to their attributes
 * and answers. Updates set the deleted, uploaded and answer-link columns for the given uuids.
 * Upsert inserts first and updates only the rows the insert skipped.
 */
package `in`.co.lanrenex.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FeatWithAttr
import `in`.co.lanrenex.data.db.entities.relations.FeatWithAttrAns

@Dao
interface FeatDAO : BaseDAO<FeatCacheEntity> {
    suspend fun upsert(features: List<FeatCacheEntity>) {
        val ids: List<Long> = insert(features)
        val updateList = ArrayList<FeatCacheEntity>()
        for (i in ids.indices) {
            // -1 means the row already existed
            if (ids[i] == -1L)
                updateList.add(features[i])
        }
        if (updateList.isEmpty()) return
        update(updateList)
    }

    /**
     * The formId argument is matched against metro_id. is_deleted must equal the flag, so false
     * yields only non-deleted features.
     */
    @Query("SELECT * FROM feat_cache WHERE metro_id = :formId AND is_deleted = :includeDeleted")
    suspend fun get(formId: Int, includeDeleted: Boolean): List<FeatCacheEntity>

    @Transaction
    @Query("SELECT * FROM feat_cache  WHERE metro_id = :formId AND ANS_UUID = :ansUuid ")
    suspend fun get(formId: Int, ansUuid: String): List<FeatWithAttrAns>

    @Transaction
    @Query("SELECT * FROM feat_cache  WHERE metro_id = :formId AND ANS_UUID = :ansUuid AND is_deleted = :includeDeleted")
    suspend fun get(formId: Int, ansUuid: String, includeDeleted: Boolean): List<FeatWithAttrAns>

    @Transaction
    @Query("SELECT * FROM feat_cache  WHERE UUID = :uuid")
    suspend fun getFwa(uuid: String): FeatWithAttr?

    @Transaction
    @Query("SELECT * FROM feat_cache  WHERE UUID in (:uuids)")
    suspend fun getFwa(uuids: List<String>): List<FeatWithAttrAns>

    /**
     * Returns only features that are neither uploaded nor deleted, for all the given answers.
     */
    @Query("SELECT * FROM feat_cache  WHERE ANS_UUID IN (:ansUuids) AND is_uploaded = 0 AND is_deleted = 0")
    suspend fun getByAns(ansUuids: List<String>): List<FeatCacheEntity>

    /**
     * Returns only the uuid column, not whole rows.
     */
    @Query("SELECT uuid FROM feat_cache  WHERE METRO_ID = :formId AND is_uploaded = :uploaded")
    suspend fun getAll(formId: Int, uploaded: Boolean): List<String>

    @Query("UPDATE feat_cache SET IS_DELETED = :isDeleted, IS_UPLOADED = :uploaded WHERE UUID IN (:uuids)")
    suspend fun updateDelete(uuids: List<String>, isDeleted: Boolean, uploaded: Boolean)

    @Query("UPDATE feat_cache SET IS_UPLOADED = :uploaded WHERE UUID IN (:uuids)")
    suspend fun updateUpload(uuids: List<String>, uploaded: Boolean)

    /**
     * Links one feature to an answer and sets its upload flag in the same statement.
     */
    @Query("UPDATE feat_cache SET ANS_UUID =:ansUuid, IS_UPLOADED = :uploaded WHERE UUID = :uuid")
    suspend fun update(uuid: String, ansUuid: String, uploaded: Boolean)
}
