/*
 * One page of a form, linking back by form_id and holding its questions.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageNetworkEntity {
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("name") val name: String? = null
    @Expose @SerializedName("form_id") val form: Int = 0
    @Expose @SerializedName("position") val pos: Int = 0
    /**
     * Stays null when ques_list is absent or null, rather than becoming an empty list.
     */
    @Expose @SerializedName("ques_list") val ques: List<QuesNetworkEntity>? = null
}
