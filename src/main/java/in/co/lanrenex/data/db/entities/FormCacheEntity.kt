/*
 * Room entity for form_cache describing a project's form: its name, active flag, ftype, colours
 * and an optional primary value.
 */
package `in`.co.lanrenex.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "form_cache",
    indices = [Index(value = ["proj"]), Index(value = ["primary"])]
)
/**
 * id has no default, so every row needs its key supplied; isActive and fType map to the active and
 * ftype columns.
 */
data class FormCacheEntity
constructor(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "proj")
    val proj: Int,
    @ColumnInfo(name = "name")
    val name: String,
    @ColumnInfo(name = "active")
    val isActive: Boolean,
    @ColumnInfo(name = "ftype")
    val fType: String?,
    @ColumnInfo(name = "color")
    val color: String,
    @ColumnInfo(name = "lbl_color")
    val lblColor: String,
    @ColumnInfo(name = "primary")
    val primary: Int?,
)
