/*
 * Gathers a project with its survey areas, shape rows and forms, all matched on their proj column
 * against the project's id.
 */
package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.ProjCacheEntity
import `in`.co.lanrenex.data.db.entities.ShpCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity

/**
 * Survey areas nest down to geometries and their attribute rows, while forms stay flat rows
 * without pages.
 */
data class ProjWithAll(
    @Embedded val proj: ProjCacheEntity,
    @Relation(
        entity = SurAreaCacheEntity::class,
        parentColumn = "id",
        entityColumn = "proj"
    )
    val surArea: List<SurAreaWithGeom>,
    @Relation(
        parentColumn = "id",
        entityColumn = "proj"
    )
    val shp: List<ShpCacheEntity>,
    @Relation(
        parentColumn = "id",
        entityColumn = "proj"
    )
    val forms: List<FormCacheEntity>
)
