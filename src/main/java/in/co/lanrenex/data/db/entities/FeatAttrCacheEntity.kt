/*
 * Room entity for feat_attr_cache, storing key-value text attributes of a feat_geom_cache feature.
 */
package `in`.co.lanrenex.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key (id, feat, key) lets one key appear several times for a feature when the ids differ, and
 * rows follow their parent feature's delete or id change.
 */
@Entity(
    tableName = "feat_attr_cache",
    primaryKeys = ["id", "feat", "key"],
    foreignKeys = [
        ForeignKey(
            entity = FeatCacheEntity::class,
            parentColumns = ["id"],
            childColumns = ["feat"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [
        Index(value = ["feat"]),
        Index(value = ["key"])
    ]
)
data class FeatAttrCacheEntity(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "feat")
    val feat: String,
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String,
)
