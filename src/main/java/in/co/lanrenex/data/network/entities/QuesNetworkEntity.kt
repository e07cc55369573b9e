/*
 * Describes one question on a page, with its type, default value, bounds, mandatory flag and list
 * of options.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuesNetworkEntity {
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("question") val ques: String? = null
    @Expose @SerializedName("title") val title: String? = null
    @Expose @SerializedName("page_id") val page: Int = 0
    @Expose @SerializedName("position") val pos: Int = 0
    @Expose @SerializedName("prefix") val prefix: String? = null
    @Expose @SerializedName("q_type") val type: String? = null
    @Expose @SerializedName("default") val defaultVal: String? = null
    @Expose @SerializedName("default_type") val defaultType: String? = null
    /**
     * maximum and minimum are nullable Ints, so an absent bound stays null rather than 0, unlike
     * id, page and pos.
     */
    @Expose @SerializedName("maximum") val maximum: Int? = null
    @Expose @SerializedName("minimum") val minimum: Int? = null
    /**
     * mand stays false unless the JSON sets it.
     */
    @Expose @SerializedName("mand") val mand: Boolean = false
    @Expose @SerializedName("opt_list") val opt: List<OptNetworkEntity>? = null
}
