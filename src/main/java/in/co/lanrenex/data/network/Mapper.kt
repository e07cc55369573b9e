/*
 * Declares the two-way conversion that each network mapper below implements, one object per call,
 * with a separate extra-value type for each direction.
 */
package `in`.co.lanrenex.data.network

/**
 * Maps one object between its network (or cache) form, Entity, and the form the app keeps,
 * DomainModel. dic carries optional extra values for each direction; callers pass null when there
 * are none.
 */
interface Mapper<Entity, DomainModel, FromDic, ToDic> {

    fun mapFromEntity(entity: Entity, dic: FromDic): DomainModel

    fun mapToEntity(domainModel: DomainModel, dic: ToDic): Entity
}
