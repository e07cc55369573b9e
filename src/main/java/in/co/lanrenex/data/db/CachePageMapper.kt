/*
 * Moves between the pages row and a PageWithQues for the Mapper interface, plus a list form for
 * storing several pages at once.
 */
package `in`.co.lanrenex.data.db

import `in`.co.lanrenex.data.db.entities.PageCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.PageWithQues
import `in`.co.lanrenex.data.network.Mapper

/**
 * Takes the pages row out of a page with its questions; questions are stored through
 * CacheQuesMapper.
 */
class CachePageMapper :
        Mapper<PageCacheEntity,
                PageWithQues,
                Map<String, String>?, Map<String, String>?>
{
    /**
     * Only the row is known here, so the page gets no questions.
     */
    override fun mapFromEntity(entity: PageCacheEntity, dic: Map<String, String>?): PageWithQues {
        return PageWithQues(entity, emptyList())
    }

    override fun mapToEntity(domainModel: PageWithQues, dic: Map<String, String>?): PageCacheEntity {
        // A round trip through mapFromEntity keeps this row but loses the questions.
        return domainModel.page
    }

    fun mapToEntityList(entities: List<PageWithQues>, dic: Map<String, String>?): List<PageCacheEntity> {
        // Keeps order and length; an empty input gives an empty list.
        return entities.map { mapToEntity(it, dic) }
    }
}
