/*
 * Pairs a question with the option rows whose ques column equals its id.
 */
package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.OptCacheEntity
import `in`.co.lanrenex.data.db.entities.QuesCacheEntity

/**
 * opt is a var, so the option list can be replaced after loading.
 */
data class QuesWithOpt
(
    @Embedded val ques: QuesCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "ques"
    )
    var opt: List<OptCacheEntity>
)
