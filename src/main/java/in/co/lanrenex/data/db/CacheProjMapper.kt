/*
 * Moves between the projects row and a ProjWithAllApi for the Mapper interface, plus a list form
 * for storing several projects at once.
 */
package `in`.co.lanrenex.data.db

import `in`.co.lanrenex.data.db.entities.ProjCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.ProjWithAllApi
import `in`.co.lanrenex.data.network.Mapper

/**
 * Takes the projects row out of a project with all its relations; the related rows are stored
 * by their own repos.
 */
class CacheProjMapper :
        Mapper<ProjCacheEntity,
                ProjWithAllApi,
                Map<String, String>?, Map<String, String>?>
{
    /**
     * Only the row is known here, so every relation keeps its empty default.
     */
    override fun mapFromEntity(entity: ProjCacheEntity, dic: Map<String, String>?): ProjWithAllApi {
        // The named argument leaves every other constructor parameter at its default.
        return ProjWithAllApi(proj = entity)
    }

    override fun mapToEntity(domainModel: ProjWithAllApi, dic: Map<String, String>?): ProjCacheEntity {
        // A round trip through mapFromEntity keeps only this row.
        return domainModel.proj
    }

    fun mapToEntityList(entities: List<ProjWithAllApi>, dic: Map<String, String>?): List<ProjCacheEntity> {
        // Keeps order and length; an empty input gives an empty list.
        return entities.map { mapToEntity(it, dic) }
    }
}
