/*
 * Pairs a page with its questions, each loaded with its options through QuesWithOpt.
 */
package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.PageCacheEntity
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity

/**
 * entity names the table, since QuesWithOpt is not itself one.
 */
data class PageWithQues
(
    @Embedded val page: PageCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "page",
        entity = QuesCacheEntity::class
    )
    val ques: List<QuesWithOpt>
)
