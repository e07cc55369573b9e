/*
 * Immutable cached record with a String id; supervisor and surveyors may be null.
 */
package `in`.co.lanrenex.data.db.entities

data class SurAreaGeomCacheEntity(
        val id: String,
        val proj: Int,
        val surveyArea: Int,
        val supervisor: Int?,
        val surveyors: List<Int>?,
        val geom: String
)
