package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.FeatAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.FeatCacheEntity

/**
 * A feature with the attribute rows whose feat equals its id.
 */
data class FeatWithAttr(
    @Embedded val feat: FeatCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "feat"
    )
    val attr: List<FeatAttrCacheEntity>
)
