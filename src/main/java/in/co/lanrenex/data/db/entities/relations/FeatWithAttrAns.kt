package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity

/**
 * ans holds a single object, so with several answers for one featId Room keeps only one, and with
 * none it is null.
 */
data class FeatWithAttrAns
(
    @Embedded val feat: FeatCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "featId"
    )
    val attr: List<FeatAttrCacheEntity> = arrayListOf(),
    @Relation(
        parentColumn = "id",
        entityColumn = "featId",
        entity = AnsDetailsCacheEntity::class
    )
    val ans: AnsWithValues? = null
)
