/*
 * Thin Room layer for page rows used by FormRepo; upsert returns its input list unchanged, and
 * delete takes page ids.
 */
package `in`.co.lanrenex.data.repositories

import `in`.co.lanrenex.data.db.dao.PageDAO
import `in`.co.lanrenex.data.db.entities.PageCacheEntity

class PageRepo(private val pageDAO: PageDAO) {

    internal suspend fun roomUpsert(list: List<PageCacheEntity>): List<PageCacheEntity> {
        pageDAO.upsert(list)
        return list
    }

    internal suspend fun roomDelete(pages: List<Int>) {
        pageDAO.delete(pages)
    }


}
