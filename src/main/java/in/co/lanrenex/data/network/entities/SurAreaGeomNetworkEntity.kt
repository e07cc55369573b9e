/*
 * One geometry of a survey area, with its supervisor, assigned surveyor ids and attribute rows.
 */
package `in`.co.lanrenex.data.network.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SurAreaGeomNetworkEntity {
    /**
     * id is a nullable String, while the surveyArea it belongs to is an Int.
     */
    @Expose @SerializedName("id") val id: String? = null
    @Expose @SerializedName("geom") val geom: String? = null
    @Expose @SerializedName("survey_area") val surveyArea: Int = 0
    @Expose @SerializedName("proj") val proj: Int = 0
    @Expose @SerializedName("supervisor") val supervisor: Int? = null
    @Expose @SerializedName("surveyors")val surveyors: List<Int>? = null
    @Expose @SerializedName("attr") val attr: List<SurAreaGeomAttrNetworkEntity>? = null
}
