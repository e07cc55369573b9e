/*
 * Room entity for feat_geom_cache, holding a feature's geometry text with its shp number, optional
 * sag and ans references, and status flags.
 */
package `in`.co.lanrenex.data.db.entities

import `in`.co.lanrenex.other.Utils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "feat_geom_cache",
    indices = [Index(value = ["shp"]), Index(value = ["sag"]), Index(value = ["ans"])]
)
data class FeatCacheEntity constructor(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = Utils.uidGenerator(),
    @ColumnInfo(name = "shp")
    val shp: Int,
    @ColumnInfo(name = "sag")
    val sag: String?,
    @ColumnInfo(name = "ans")
    val ans: String?,
    @ColumnInfo(name = "geom")
    val geom: String,

    val created: Boolean = false,
    val edited: Boolean = false,
    val deleted: Boolean = false,
    var uploaded: Boolean = false,
)
