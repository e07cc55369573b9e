/*
 * Room entity for opt_cache, holding the options of a question, each with a pos number and text
 * value, indexed by ques for per-question lookups.
 */
package `in`.co.lanrenex.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "opt_cache",
    indices = [Index(value = ["ques"])]
)
data class OptCacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "ques")
    val ques: Int,
    @ColumnInfo(name = "pos")
    val pos: Int,
    @ColumnInfo(name = "value")
    val value: String,
)
