/*
 * Describes one shape layer of a project: srs, geometry type, colours, transparency, label
 * settings, separate colours for created, edited and deleted features, and an optional linked
 * form.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShpNetworkEntity {
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("srs") val srs: Int = 0
    @Expose @SerializedName("proj") val proj: Int = 0
    @Expose @SerializedName("name") val name: String? = null
    @Expose @SerializedName("g_type") val gType: String? = null
    @Expose @SerializedName("position") val position: Int = 0
    /**
     * dataTransparency and transparency are separate keys, and both are 0 when absent.
     */
    @Expose @SerializedName("data_transparency") val dataTransparency: Int = 0
    @Expose @SerializedName("color") val color: String? = null
    @Expose @SerializedName("lbl_field") val lblField: String? = null
    @Expose @SerializedName("lbl_color") val lblColor: String? = null
    @Expose @SerializedName("lbl_type") val lblType: String? = null
    @Expose @SerializedName("transparency") val transparency: Int = 0
    @Expose @SerializedName("tolerance") val tolerance: Int = 0
    @Expose @SerializedName("created_color") val createdColor: String? = null
    @Expose @SerializedName("edited_color") val editedColor: String? = null
    @Expose @SerializedName("deleted_color") val deletedColor: String? = null
    /**
     * form is nullable, so a layer without a linked form keeps null rather than 0.
     */
    @Expose @SerializedName("form") val form: Int? = null
    /**
     * attrHead stays null when attr_head is absent.
     */
    @Expose @SerializedName("attr_head") val attrHead: List<String>? = null
}
