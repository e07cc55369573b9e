/*
 * Moves between the forms row and a FormWithPages for the Mapper interface, plus a list form for
 * storing several forms at once.
 */
package `in`.co.lanrenex.data.db

import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FormWithPages
import `in`.co.lanrenex.data.network.Mapper

/**
 * Takes the forms row out of a form with its pages; pages are stored through CachePageMapper.
 */
class CacheFormMapper :
        Mapper<FormCacheEntity,
                FormWithPages,
                Map<String, String>?, Map<String, String>?>
{
    /**
     * Only the row is known here, so the form gets no pages.
     */
    override fun mapFromEntity(entity: FormCacheEntity, dic: Map<String, String>?): FormWithPages {
        return FormWithPages(entity, emptyList())
    }

    override fun mapToEntity(domainModel: FormWithPages, dic: Map<String, String>?): FormCacheEntity {
        // A round trip through mapFromEntity keeps this row but loses the pages.
        return domainModel.form
    }

    fun mapToEntityList(entities: List<FormWithPages>, dic: Map<String, String>?): List<FormCacheEntity> {
        // Keeps order and length; an empty input gives an empty list.
        return entities.map { mapToEntity(it, dic) }
    }
}
