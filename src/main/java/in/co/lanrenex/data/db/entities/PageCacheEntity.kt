/*
 * Room entity for page_cache, holding the pages of a form with a name and pos number, keyed by a
 * supplied id and indexed by form.
 */
package `in`.co.lanrenex.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "page_cache",
    indices = [Index(value = ["form"])]
)
data class PageCacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "form")
    val form: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "pos")
    val pos: Int,
)
