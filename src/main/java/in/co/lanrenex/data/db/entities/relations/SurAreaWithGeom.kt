/*
 * Pairs a survey area with its geometries, each carrying its attribute rows.
 */
package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaGeomCacheEntity

/**
 * Geometries are rows whose surveyArea column holds the area's id; entity names their table behind
 * SurAreaGeomWithAttr.
 */
data class SurAreaWithGeom(
    @Embedded val surveyArea: SurAreaCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "surveyArea",
        entity = SurAreaGeomCacheEntity::class
    )
    val geom: List<SurAreaGeomWithAttr>
)
