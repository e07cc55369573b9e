/*
 * Converts a feature together with its attributes and optional answer between the server form and
 * the local relation. The feature row is built field by field here, while nested parts go to their
 * own mappers with null extras. Each direction keeps attribute order.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.FeatCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.FeatWithAttrAns
import `in`.co.lanrenex.data.network.entities.FeatNetworkEntity

/**
 * Maps a feature with its attributes and its answer. Attributes go through NetworkFeatAttrMapper,
 * the answer through NetworkAnsDetMapper.
 */
class NetworkFeatMapper :
        Mapper<FeatNetworkEntity,
                FeatWithAttrAns,
                Map<String, String>?, Map<String, String>?>
{
    override fun mapFromEntity(entity: FeatNetworkEntity, dic: Map<String, String>?): FeatWithAttrAns {
        // uploaded = true: a feature received from the server is not sent back to it.
        val feat = FeatCacheEntity(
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
        // Gson leaves attr null when the key is absent.
        val attr = NetworkFeatAttrMapper().mapFromEntityList(entity.attr.orEmpty(), null)
        // A missing answer stays null rather than producing an empty answer.
        val ans = entity.ans?.let { NetworkAnsDetMapper().mapFromEntity(it, null) }
        return FeatWithAttrAns(feat, attr, ans)
    }

    override fun mapToEntity(domainModel: FeatWithAttrAns, dic: Map<String, String>?): FeatNetworkEntity {
        val feat = domainModel.feat
        // One attribute mapper is reused for every attribute of this feature, and the mapped list
        // is made mutable for the network entity.
        val attrMapper = NetworkFeatAttrMapper()
        return FeatNetworkEntity(
            id = feat.id,
            shp = feat.shp,
            sag = feat.sag,
            ansId = feat.ans,
            geom = feat.geom,
            created = feat.created,
            edited = feat.edited,
            deleted = feat.deleted,
            attr = domainModel.attr.map { attrMapper.mapToEntity(it, null) }.toMutableList(),
            ans = domainModel.ans?.let { NetworkAnsDetMapper().mapToEntity(it, null) }
        )
    }

     /**
      * Maps features in input order and passes dic along, though mapFromEntity does not read it.
      */
     fun mapFromEntityList(entities: List<FeatNetworkEntity>, dic: Map<String, String>?): List<FeatWithAttrAns> {
        return entities.map { mapFromEntity(it, dic) }
    }
}
