/*
 * Describes one survey area of a project with its position, transparency, colours, label settings
 * and attribute headings.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SurAreaNetworkEntity {
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("position") val pos: Int = 0
    @Expose @SerializedName("proj") val proj: Int = 0
    @Expose @SerializedName("transparency") val transparency: Int = 0
    @Expose @SerializedName("color") val color: String? = null
    @Expose @SerializedName("lbl_field") val lblField: String? = null
    @Expose @SerializedName("lbl_color") val lblColor: String? = null
    /**
     * attrHead stays null rather than empty when attr_head is missing, and pos defaults to 0.
     */
    @Expose @SerializedName("attr_head")val attrHead: List<String>? = null

}
