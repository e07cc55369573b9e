package `in`.co.lanrenex.data.db.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import `in`.co.lanrenex.data.db.entities.AnsDetailsCacheEntity
import `in`.co.lanrenex.data.db.entities.AnsValuesCacheEntity

/**
 * An answer with all value rows whose ans matches its id; none gives an empty list.
 */
data class AnsWithValues(
    @Embedded val answer: AnsDetailsCacheEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "ans"
    )
    val ansVal: List<AnsValuesCacheEntity>
)
