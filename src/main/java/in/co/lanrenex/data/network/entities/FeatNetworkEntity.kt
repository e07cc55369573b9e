/*
 * Describes one map feature in JSON: its shape layer, geometry string, change flags, attribute
 * rows and an optional embedded answer record.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The flags default to false and attr to a new empty list, but Kotlin applies these defaults only
 * through this constructor.
 */
class FeatNetworkEntity(
        @Expose @SerializedName("id") val id: String,
        @Expose @SerializedName("shp") val shp: Int,
        @Expose @SerializedName("sag") val sag: String?,
        @Expose @SerializedName("ans_id") val ansId: String?,
        @Expose @SerializedName("geom") val geom: String,
        @Expose @SerializedName("created") val created: Boolean = false,
        @Expose @SerializedName("edited") val edited: Boolean = false,
        @Expose @SerializedName("deleted") val deleted: Boolean = false,
        @Expose @SerializedName("attr") val attr: MutableList<FeatAttrNetworkEntity> = ArrayList(),
        @Expose @SerializedName("ans") val ans: AnsDetailsNetworkEntity?
)
