/*
 * One choice offered by a question, ordered by position.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OptNetworkEntity {
    @Expose @SerializedName("id")val id: Int = 0
    @Expose @SerializedName("ques_id") val ques: Int = 0
    /**
     * pos comes from the position key and is 0 when the key is absent.
     */
    @Expose @SerializedName("position") val pos: Int = 0
    @Expose @SerializedName("value") val value: String? = null
}
