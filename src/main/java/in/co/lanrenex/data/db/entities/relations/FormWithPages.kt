/*
 * Groups a form with its pages, each carrying its questions and their options.
 */
package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.FormCacheEntity
import `in`.co.lanrenex.data.db.entities.PageCacheEntity

/**
 * Pages are the rows whose form column holds this form's id.
 */
data class FormWithPages
(
    @Embedded val form: FormCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "form",
        entity = PageCacheEntity::class
    )
    val pages: List<PageWithQues>
)
