/*
 * Carries one answer record in JSON form: project, surveyor, form and verification fields plus its
 * list of answer values.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * surveyor, form, coord and verifiedBy are nullable and may be missing, while the other properties
 * are declared non-null.
 */
class AnsDetailsNetworkEntity(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("proj") val proj: Int,
    @Expose @SerializedName("surveyor") val surveyor: Int?,
    @Expose @SerializedName("form") val form: Int?,
    @Expose @SerializedName("coord") val coord: String?,
    @Expose @SerializedName("verified_by") val verifiedBy: Int?,
    @Expose @SerializedName("approved") val approved: Boolean,
    @Expose @SerializedName("created_on") val createdOn: Long,
    @Expose @SerializedName("values") val values: List<AnsValueNetworkEntity>
)
