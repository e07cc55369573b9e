package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.db.dao.QuesDAO
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity

class QuesRepo(
    private val quesDAO: QuesDAO
) {

    /**
     * Insert Questions into database with [List]
     * @param list List of questions
     */
    internal suspend fun roomUpsert(list: List<QuesCacheEntity>): List<QuesCacheEntity> {
        quesDAO.upsert(list)
        // The same list passed in is returned, so callers can keep using it after the write
        // without reading it back.
        return list
    }

    /**
     * Delete Questions from database with [List]
     * @param list List of question IDs
     */
    internal suspend fun roomDelete(list: List<Int>) {
        quesDAO.delete(list)
    }
}
