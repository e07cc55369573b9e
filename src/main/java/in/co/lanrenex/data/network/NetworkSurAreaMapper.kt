/*
 * Turns survey areas from the server into cache rows paired with an empty geometry list; the
 * reverse direction is refused. mapFromEntityList applies the single mapping to each element.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.SurAreaWithGeom
import `in`.co.lanrenex.data.network.entities.SurAreaNetworkEntity

/**
 * A survey area comes without its geometries; they are fetched separately, so geom is empty.
 */
class NetworkSurAreaMapper :
        Mapper<SurAreaNetworkEntity,
                SurAreaWithGeom,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: SurAreaNetworkEntity, dic: Map<String, String>?): SurAreaWithGeom {
        // A null color, attrHead or lblColor becomes an empty string here; the other fields are
        // copied as sent.
        val surveyArea = SurAreaCacheEntity(
            id = entity.id,
            proj = entity.proj,
            color = entity.color.orEmpty(),
            attrHead = entity.attrHead.orEmpty(),
            lblField = entity.lblField,
            lblColor = entity.lblColor.orEmpty(),
            transparency = entity.transparency,
            pos = entity.pos
        )
        return SurAreaWithGeom(surveyArea, emptyList())
    }

    /**
     * SurAreaNetworkEntity is only filled by Gson, so it cannot be built here.
     */
    override fun mapToEntity(domainModel: SurAreaWithGeom, dic: Map<String, String>?): SurAreaNetworkEntity {
        // Every call throws, so mapping only works from server to cache.
        throw UnsupportedOperationException("Survey areas are only received from the server")
    }

     fun mapFromEntityList(entities: List<SurAreaNetworkEntity>, dic: Map<String, String>?): List<SurAreaWithGeom> {
        // The output keeps the input order, and an empty input gives an empty list.
        return entities.map { mapFromEntity(it, dic) }
    }
}
