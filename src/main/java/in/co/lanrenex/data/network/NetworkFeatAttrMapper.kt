/*
 * Copies feature attribute rows between network and cache form field by field. id, feat, key and
 * value pass through unchanged in both directions, so a round trip gives back the same four
 * values. dic is never read.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity
import `in`.co.lanrenex.data.network.entities.FeatAttrNetworkEntity

class NetworkFeatAttrMapper :
        Mapper<FeatAttrNetworkEntity,
                FeatAttrCacheEntity,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: FeatAttrNetworkEntity, dic: Map<String, String>?): FeatAttrCacheEntity {

        return FeatAttrCacheEntity(
            id = entity.id,
            feat = entity.feat,
            key = entity.key,
            value = entity.value
        )
    }

    override fun mapToEntity(domainModel: FeatAttrCacheEntity, dic: Map<String, String>?): FeatAttrNetworkEntity {
        return FeatAttrNetworkEntity(
            id = domainModel.id,
            feat = domainModel.feat,
            key = domainModel.key,
            value = domainModel.value
        )
    }
     /**
      * Only the download direction has a list helper; it keeps the input's order and size, and an
      * empty list maps to an empty list.
      */
     fun mapFromEntityList(entities: List<FeatAttrNetworkEntity>, dic: Map<String, String>?): List<FeatAttrCacheEntity> {
        return entities.map { mapFromEntity(it,dic) }
    }

    
}
