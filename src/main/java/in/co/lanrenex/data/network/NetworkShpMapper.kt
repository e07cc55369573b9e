/*
 * Builds a local shape row from the server's shape, copying every field in one direct call. Text
 * fields the server leaves out become empty, and attrHead also defaults to empty, while srs,
 * lblField, lblType and the numbers pass through unchanged. The reverse direction is not
 * supported.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.ShpCacheEntity
import `in`.co.lanrenex.data.network.entities.ShpNetworkEntity

/**
 * Shapes only come from the server; absent texts and lists map to empty ones.
 */
class NetworkShpMapper :
        Mapper<ShpNetworkEntity,
                ShpCacheEntity,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: ShpNetworkEntity, dic: Map<String, String>?): ShpCacheEntity {
        return ShpCacheEntity(
            id = entity.id,
            proj = entity.proj,
            form = entity.form,
            name = entity.name.orEmpty(),
            srs = entity.srs,
            gType = entity.gType.orEmpty(),
            attrHead = entity.attrHead.orEmpty(),
            lblField = entity.lblField,
            lblType = entity.lblType,
            color = entity.color.orEmpty(),
            lblColor = entity.lblColor.orEmpty(),
            createdColor = entity.createdColor.orEmpty(),
            editedColor = entity.editedColor.orEmpty(),
            deletedColor = entity.deletedColor.orEmpty(),
            transparency = entity.transparency,
            dataTransparency = entity.dataTransparency,
            tolerance = entity.tolerance,
            position = entity.position
        )
    }

    /**
     * ShpNetworkEntity is only filled by Gson, so it cannot be built here.
     */
    override fun mapToEntity(domainModel: ShpCacheEntity, dic: Map<String, String>?): ShpNetworkEntity {
        // This always throws, so shapes can only flow from server to cache through this mapper.
        throw UnsupportedOperationException("Shapes are only received from the server")
    }

     /**
      * Maps in input order; dic is passed on but not read.
      */
     fun mapFromEntityList(entities: List<ShpNetworkEntity>, dic: Map<String, String>?): List<ShpCacheEntity> {
        return entities.map { mapFromEntity(it, dic) }
    }
}
