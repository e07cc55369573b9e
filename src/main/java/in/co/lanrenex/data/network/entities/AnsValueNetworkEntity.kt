/*
 * One answer value, nested in an answer record's values list.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * value is a var, so it can be changed after parsing.
 */
class AnsValueNetworkEntity(
    @Expose @SerializedName("ans") val ans: String,
    @Expose @SerializedName("ques") val ques: Int?,
    @Expose @SerializedName("ques_key") val quesKey: Int,
    @Expose @SerializedName("value") var value: String?,
)
