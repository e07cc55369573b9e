/*
 * Converts single answer values between network and cache form, and maps whole lists through those
 * single conversions. Only the cache form carries an id, built from ques and ans, so two values
 * with the same question and answer get the same id.
 */
package `in`.co.lanrenex.data.network

import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity
import `in`.co.lanrenex.data.network.entities.AnsValueNetworkEntity

class NetworkAnsValuesMapper: Mapper<AnsValueNetworkEntity, AnsValuesCacheEntity, Map<String, String>?, Map<String, String>?> {
    override fun mapFromEntity(entity: AnsValueNetworkEntity, dic: Map<String, String>?): AnsValuesCacheEntity {
        // id combines question and answer, e.g. ques 5 and ans 12 give "5::12".
        return AnsValuesCacheEntity(
            id = "${entity.ques}::${entity.ans}",
            ans = entity.ans,
            ques = entity.ques,
            quesKey = entity.quesKey,
            value = entity.value
        )
    }

    /**
     * id is not sent; mapFromEntity rebuilds it from ques and ans on the way back.
     */
    override fun mapToEntity(domainModel: AnsValuesCacheEntity, dic: Map<String, String>?): AnsValueNetworkEntity {
        // Arguments are passed by name, so their order here need not follow the constructor.
        return AnsValueNetworkEntity(
            ans = domainModel.ans,
            ques = domainModel.ques,
            quesKey = domainModel.quesKey,
            value = domainModel.value
        )
    }

     /**
      * NetworkAnsDetMapper calls this with dic null; output keeps the input's order and size.
      */
     fun mapFromEntityList(entities: List<AnsValueNetworkEntity>, dic: Map<String, String>?): List<AnsValuesCacheEntity> {
        return entities.map { mapFromEntity(it, dic) }
    }

     fun mapToEntityList(entities: List<AnsValuesCacheEntity>, dic: Map<String, String>?): List<AnsValueNetworkEntity> {
        return entities.map { mapToEntity(it, dic) }
    }
}
