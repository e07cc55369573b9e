/*
 * Thin Room layer for option rows, which FormRepo uses to bulk upsert fetched options and delete
 * them by id.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.db.dao.OptDAO
import `in`.co.lanrenex.data.db.entities.OptCacheEntity

class OptRepo(private val optDAO: OptDAO) {

    internal suspend fun roomUpsert(list: List<OptCacheEntity>) {
        optDAO.upsert(list)
    }

    internal suspend fun roomDelete(opts: List<Int>) {
        optDAO.delete(opts)
    }
}
