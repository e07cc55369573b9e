package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One attribute of a feature: feat is the feature's id, key the attribute name.
 */
class FeatAttrNetworkEntity(
        @Expose @SerializedName("id") val id: Int,
        @Expose @SerializedName("feat") val feat: String,
        @Expose @SerializedName("key") val key: String,
        @Expose @SerializedName("value") val value: String
)
