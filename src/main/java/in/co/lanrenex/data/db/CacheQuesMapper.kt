/*
 * Moves between the questions row and a QuesWithOpt for the Mapper interface, plus a list form for
 * storing several questions at once.
 */
package `in`.co.lanrenex.data.db

import `in`.co.lanrenex.data.db.entities.QuesCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.QuesWithOpt
import `in`.co.lanrenex.data.network.Mapper

/**
 * Takes the questions row out of a question with its options; options are stored as they are.
 */
class CacheQuesMapper :
        Mapper<QuesCacheEntity,
                QuesWithOpt,
                Map<String, String>?, Map<String, String>?>
{
    /**
     * Only the row is known here, so the question gets no options.
     */
    override fun mapFromEntity(entity: QuesCacheEntity, dic: Map<String, String>?): QuesWithOpt {
        return QuesWithOpt(entity, emptyList())
    }

    override fun mapToEntity(domainModel: QuesWithOpt, dic: Map<String, String>?): QuesCacheEntity {
        // A round trip through mapFromEntity keeps this row but loses the options.
        return domainModel.ques
    }

    fun mapToEntityList(entities: List<QuesWithOpt>, dic: Map<String, String>?): List<QuesCacheEntity> {
        // Keeps order and length; an empty input gives an empty list.
        return entities.map { mapToEntity(it, dic) }
    }
}
