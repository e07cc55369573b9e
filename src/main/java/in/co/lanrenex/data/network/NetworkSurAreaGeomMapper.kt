/*
 * Builds a local survey area geometry and its attribute rows from the server's form. An absent id,
 * geometry or attribute text becomes an empty string, while proj, surveyArea, supervisor and
 * surveyors are copied unchanged. Mapping back to the server form is not supported.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.SurAreaGeomWithAttr
import `in`.co.lanrenex.data.network.entities.SurAreaGeomNetworkEntity

/**
 * Maps a survey area geometry together with its attributes.
 */
class NetworkSurAreaGeomMapper :
        Mapper<SurAreaGeomNetworkEntity,
                SurAreaGeomWithAttr,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: SurAreaGeomNetworkEntity, dic: Map<String, String>?): SurAreaGeomWithAttr {
        val geom = SurAreaGeomCacheEntity(
            id = entity.id.orEmpty(),
            proj = entity.proj,
            surveyArea = entity.surveyArea,
            supervisor = entity.supervisor,
            surveyors = entity.surveyors,
            geom = entity.geom.orEmpty()
        )
        // Each attribute keeps its own feat from the server rather than taking the geometry's id,
        // and attribute order is kept; an absent list gives no attributes.
        val attr = entity.attr.orEmpty().map {
            SurAreaGeomAttrCacheEntity(
                id = it.id,
                feat = it.feat.orEmpty(),
                key = it.key.orEmpty(),
                value = it.value.orEmpty()
            )
        }
        return SurAreaGeomWithAttr(geom, attr)
    }

    /**
     * SurAreaGeomNetworkEntity is only filled by Gson, so it cannot be built here.
     */
    override fun mapToEntity(domainModel: SurAreaGeomWithAttr, dic: Map<String, String>?): SurAreaGeomNetworkEntity {
        // This always throws; geometries only flow from server to cache.
        throw UnsupportedOperationException("Survey area geometries are only received from the server")
    }

     /**
      * Keeps input order; dic is not read.
      */
     fun mapFromEntityList(entities: List<SurAreaGeomNetworkEntity>, dic: Map<String, String>?): List<SurAreaGeomWithAttr> {
        return entities.map { mapFromEntity(it, dic) }
    }
}
