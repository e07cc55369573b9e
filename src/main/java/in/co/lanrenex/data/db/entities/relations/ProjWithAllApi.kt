/*
 * Gathers a project with its survey areas, shape rows, answer rows and forms, each matched on proj
 * against the project's id, and loads forms down to pages, questions and options.
 */
package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.ProjCacheEntity
import `in`.co.lanrenex.data.db.entities.ShpCacheEntity
import `in`.co.lanrenex.data.db.entities.SurAreaCacheEntity

/**
 * The empty-list defaults let the class be built without its relations; answers arrive as bare
 * AnsDetailsCacheEntity rows, so unlike AnsWithValues their values are not loaded here.
 */
data class ProjWithAllApi
(
    @Embedded val proj: ProjCacheEntity,
    @Relation(
        entity = SurAreaCacheEntity::class,
        parentColumn = "id",
        entityColumn = "proj"
    )
    val surArea: List<SurAreaWithGeom> = arrayListOf(),
    @Relation(
        parentColumn = "id",
        entityColumn = "proj",
        entity = ShpCacheEntity::class
    )
    val shp: List<ShpCacheEntity> = arrayListOf(),
    @Relation(
        parentColumn = "id",
        entityColumn = "proj",
        entity = AnsDetailsCacheEntity::class
    )
    val ans: List<AnsDetailsCacheEntity>? = arrayListOf(),
    @Relation(
        parentColumn = "id",
        entityColumn = "proj",
        entity = FormCacheEntity::class
    )
    val forms: List<FormWithPages> = arrayListOf()
)
