/*
 * Describes one project form with its colours and list of pages.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has an initial value, so the class has a no-argument constructor. Gson uses that
 * constructor, so keys missing from the JSON keep these defaults.
 */
class FormNetworkEntity{
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("primary") val primary: Int? = null
    @Expose @SerializedName("proj") val proj: Int = 0
    @Expose @SerializedName("name") val name: String? = null
    @Expose @SerializedName("f_type") val fType: String? = null
    @Expose @SerializedName("color") val color: String? = null
    @Expose @SerializedName("lbl_color") val lblColor: String? = null
    @Expose @SerializedName("page_list") val pages: List<PageNetworkEntity>? = null
    @Expose @SerializedName("is_active") val isActive: Boolean = false
}
