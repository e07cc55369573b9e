/*
 * Converts between the server's feature form and the local feature row, copying the shared fields
 * one to one in both directions. Reading marks the row uploaded, and writing sets the nested
 * answer to null, so only ansId carries the answer.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.FeatCacheEntity
import `in`.co.lanrenex.data.network.entities.FeatNetworkEntity

/**
 * Maps the feature row alone, without attributes or answer, as FeatRepo posts it.
 */
class NetworkFeatCacheMapper :
        Mapper<FeatNetworkEntity,
                FeatCacheEntity,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: FeatNetworkEntity, dic: Map<String, String>?): FeatCacheEntity {
        // uploaded = true: a feature received from the server is not sent back to it.
        return FeatCacheEntity(
            id = entity.id,
            shp = entity.shp,
            sag = entity.sag,
            ans = entity.ansId,
            geom = entity.geom,
            created = entity.created,
            edited = entity.edited,
            deleted = entity.deleted,
            uploaded = true
        )
    }

    override fun mapToEntity(domainModel: FeatCacheEntity, dic: Map<String, String>?): FeatNetworkEntity {
        return FeatNetworkEntity(
            id = domainModel.id,
            shp = domainModel.shp,
            sag = domainModel.sag,
            ansId = domainModel.ans,
            geom = domainModel.geom,
            created = domainModel.created,
            edited = domainModel.edited,
            deleted = domainModel.deleted,
            ans = null
        )
    }

     /**
      * Keeps input order and passes the same dic to each element, though mapToEntity never reads
      * it; an empty list gives an empty list.
      */
     fun mapToEntityList(entities: List<FeatCacheEntity>, dic: Map<String, String>?): List<FeatNetworkEntity> {
        return entities.map { mapToEntity(it, dic) }
    }
}
