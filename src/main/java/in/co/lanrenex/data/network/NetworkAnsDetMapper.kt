/*
 * Converts answer records between the network form and the cache form, where an answer is one
 * details row plus its list of values. Value conversion goes to NetworkAnsValuesMapper in both
 * directions, with a new instance for each call. The dic argument satisfies the Mapper signature,
 * but nothing here reads it.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.relations.AnsWithValues
import `in`.co.lanrenex.data.network.entities.AnsDetailsNetworkEntity

class NetworkAnsDetMapper: Mapper<AnsDetailsNetworkEntity, AnsWithValues,
        Map<String, String>?,Map<String, String>?> {

    override fun mapFromEntity(
        entity: AnsDetailsNetworkEntity,
        dic: Map<String, String>?
    ): AnsWithValues {
        // isUploaded = true marks every row built here as received from the server.
        val ansDetailsCacheEntity = AnsDetailsCacheEntity(
            id = entity.id,
            proj = entity.proj,
            surveyor = entity.surveyor,
            form = entity.form,
            coord = entity.coord,
            verifiedBy = entity.verifiedBy,
            approved = entity.approved,
            createdOn = entity.createdOn,
            isUploaded = true
        )
        // Each value gets its id built from ques and ans.
        val ansValuesCacheEntityList = NetworkAnsValuesMapper().mapFromEntityList(entity.values, null)
        return AnsWithValues(ansDetailsCacheEntity, ansValuesCacheEntityList)
    }

    /**
     * A round trip through mapFromEntity and then this method gives back every details field
     * except surveyor, which comes back null.
     */
    override fun mapToEntity(domainModel: AnsWithValues, dic: Map<String, String>?): AnsDetailsNetworkEntity {
        val ansDetailsCacheEntity= domainModel.answer
        val ansValueNetworkEntityList = NetworkAnsValuesMapper().mapToEntityList(domainModel.ansVal, null)
        // Arguments are positional, so their order must follow AnsDetailsNetworkEntity's
        // constructor. surveyor goes out as null, and isUploaded has no network field.
        return AnsDetailsNetworkEntity(
            ansDetailsCacheEntity.id,
            ansDetailsCacheEntity.proj,
            null,
            ansDetailsCacheEntity.form,
            ansDetailsCacheEntity.coord,
            ansDetailsCacheEntity.verifiedBy,
            ansDetailsCacheEntity.approved,
            ansDetailsCacheEntity.createdOn,
            ansValueNetworkEntityList
        )
    }

     /**
      * Maps in list order, one output for each input, so an empty list gives an empty list.
      */
     fun mapFromEntityList(entities: List<AnsDetailsNetworkEntity>,
                          dic: Map<String, String>?): List<AnsWithValues> {
        return entities.map { mapFromEntity(it, dic) }
    }

     /**
      * The same order-preserving, one-to-one mapping in the upload direction, with dic passed
      * along unread.
      */
     fun mapToEntityList(entities: List<AnsWithValues>,
                        dic: Map<String, String>?): List<AnsDetailsNetworkEntity> {
        return entities.map { mapToEntity(it, dic) }
    }
}
