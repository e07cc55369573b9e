/*
 * Immutable cached record of eight fields; lblField is the only one that may be null.
 */
package `in`.co.lanrenex.data.db.entities

data class SurAreaCacheEntity(
        val id: Int,
        val proj: Int,
        val color: String,
        val attrHead: List<String>,
        val lblField: String?,
        val lblColor: String,
        val transparency: Int,
        val pos: Int
)
