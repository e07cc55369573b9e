/*
 * Immutable cached project record; basemapUrl is its only nullable field.
 */
package `in`.co.lanrenex.data.db.entities

/**
 * Data class equality compares all eleven fields.
 */
data class ProjCacheEntity(
        val id: Int,
        val user: Int,
        val owner: Int,
        val name: String,
        val isActive: Boolean,
        val showMap: Boolean,
        val offsite: Boolean,
        val basemapUrl: String?,
        val role: String,
        val exited: Boolean,
        val isProcessing: Boolean
)
