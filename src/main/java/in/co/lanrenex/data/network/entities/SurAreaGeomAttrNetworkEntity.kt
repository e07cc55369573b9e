/*
 * Holds one attribute of a survey area geometry as Gson fills it; fields missing from the reply
 * keep their defaults of 0 or null.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SurAreaGeomAttrNetworkEntity {
    /**
     * feat is the id of the survey area geometry this attribute belongs to.
     */
    @Expose @SerializedName("id") val id: Int = 0
    @Expose @SerializedName("feat") val feat: String? = null
    @Expose @SerializedName("key") val key: String? = null
    @Expose @SerializedName("value") val value: String? = null
}
