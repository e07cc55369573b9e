/*
 * Immutable cached record; form, lblField and lblType are its only nullable fields, and all others
 * are required.
 */
package `in`.co.lanrenex.data.db.entities

/**
 * Colors and transparencies are not validated here, so any String or Int is accepted.
 */
data class ShpCacheEntity(
        val id: Int,
        val proj: Int,
        val form: Int?,
        val name: String,
        val srs: Int,
        val gType: String,
        val attrHead: List<String>,
        val lblField: String?,
        val lblType: String?,
        val color: String,
        val lblColor: String,
        val createdColor: String,
        val editedColor: String,
        val deletedColor: String,
        val transparency: Int,
        val dataTransparency: Int,
        val tolerance: Int,
        val position: Int
)
