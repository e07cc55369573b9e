package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity

/**
 * ans is the answer whose id the feature's ans column holds, or null when it holds none.
 */
data class FeatWithAttrAns
(
    @Embedded val feat: FeatCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "feat"
    )
    val attr: List<FeatAttrCacheEntity> = arrayListOf(),
    @Relation(
        parentColumn = "ans",
        entityColumn = "id",
        entity = AnsDetailsCacheEntity::class
    )
    val ans: AnsWithValues? = null
)
