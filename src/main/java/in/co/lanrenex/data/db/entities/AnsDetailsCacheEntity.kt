/*
 * Room entity for ans_cache, with one row per answer record holding its project, surveyor, form,
 * coordinate text, verifier, and approval and upload flags; vals_cache rows hang off its id.
 */
package `in`.co.lanrenex.data.db.entities

import `in`.co.lanrenex.other.Utils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.util.Calendar

@Entity(
    tableName = "ans_cache",
    indices = [
        Index(value = ["proj"]),
        Index(value = ["surveyor"]),
        Index(value = ["form"]),
        Index(value = ["verified_by"]),
        Index(value = ["is_uploaded"])]
)
/**
 * Arguments that are left out get a fresh id from Utils.uidGenerator, the current time in
 * milliseconds as createdOn, and false for approved and isUploaded, each worked out again for
 * every new instance.
 */
data class AnsDetailsCacheEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String = Utils.uidGenerator(),
    @ColumnInfo(name = "proj")
    val proj: Int,
    @ColumnInfo(name = "surveyor")
    val surveyor: Int?,
    @ColumnInfo(name = "form")
    val form: Int?,
    @ColumnInfo(name = "coord")
    val coord: String?,
    @ColumnInfo(name = "verified_by")
    val verifiedBy: Int?,
    @ColumnInfo(name = "approved")
    val approved: Boolean = false,
    @ColumnInfo(name = "is_uploaded")
    val isUploaded: Boolean = false,
    @ColumnInfo(name = "created_on")
    val createdOn: Long = Calendar.getInstance().timeInMillis,

    )
