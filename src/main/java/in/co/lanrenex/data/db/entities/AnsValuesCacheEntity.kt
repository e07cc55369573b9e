/*
 * Room entity for vals_cache, storing one value per question key within an answer record from
 * ans_cache.
 */
package `in`.co.lanrenex.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key (ans, ques_key) allows one value per question key per answer, and deleting or re-keying
 * the parent ans_cache row deletes or re-keys these rows too.
 */
@Entity(
    tableName = "vals_cache",
    foreignKeys = [
        ForeignKey(
            entity = AnsDetailsCacheEntity::class,
            parentColumns = ["id"],
            childColumns = ["ans"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ],
    primaryKeys = ["ans", "ques_key"],
    indices = [
        Index(value = ["ques"]),
        Index(value = ["ans"]),
        Index(value = ["ques_key"]),
    ]
)
data class AnsValuesCacheEntity(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "ans")
    val ans: String,
    @ColumnInfo(name = "ques")
    val ques: Int?,
    @ColumnInfo(name = "ques_key")
    val quesKey: Int,
    @ColumnInfo(name = "value")
    val value: String?,
)
