/*
 * Describes one project: status flags, basemap address and role, plus nested survey areas, shape
 * layers and forms, which in turn nest pages, questions and options.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProjNetworkEntity {
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("name") val name: String? = null
    @Expose @SerializedName("is_active") val isActive: Boolean = false
    @Expose @SerializedName("show_map") val showMap: Boolean = false
    @Expose @SerializedName("owner") val owner: Int = 0
    @Expose @SerializedName("offsite") val offsite: Boolean = false
    @Expose @SerializedName("exited") val exited: Boolean = false
    @Expose @SerializedName("basemap_url") val basemapUrl: String? = null
    @Expose @SerializedName("role") val role: String? = null
    /**
     * The three nested lists are null, not empty, when their keys are missing, so readers must
     * handle null.
     */
    @Expose @SerializedName("sur_area") val surArea: List<SurAreaNetworkEntity>? = null
    @Expose @SerializedName("shp") val shp: List<ShpNetworkEntity>? = null
    @Expose @SerializedName("form_list") val forms: List<FormNetworkEntity>? = null
}
