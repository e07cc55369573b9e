package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.SurAreaGeomAttrCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity

/**
 * A geometry with the attribute rows whose feat equals its id.
 */
data class SurAreaGeomWithAttr(
    @Embedded val geom: SurAreaGeomCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "feat"
    )
    val attr: List<SurAreaGeomAttrCacheEntity>
)
