package `in`.co.lanrenex.data.db.entities

/**
 * feat - Feature that this attribute is a part of
 * key - string of question's name
 * value - value stored for the key
 */
data class SurAreaGeomAttrCacheEntity(
        val id: Int,
        val feat: String,
        val key: String,
        val value: String
)
