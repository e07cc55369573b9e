/*
 * Immutable cached question record; only id, page, pos, type and mand are non-null.
 */
package `in`.co.lanrenex.data.db.entities

/**
 * Either numeric bound may be null.
 */
data class QuesCacheEntity(
        val id: Int,
        val page: Int,
        val title: String?,
        val pos: Int,
        val type: String,
        val ques: String?,
        val mand: Boolean,
        val minimum: Int?,
        val maximum: Int?,
        val defaultVal: String?,
        val defaultType: String?,
        val prefix: String?
)
