/*
 * Gson-bound response holding the parents' marital status and optional father, mother and
 * legal-representative records. Each serialized name equals its property name, and only
 * representative is declared non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ParentInfoResponse(
    @SerializedName("parentMaritalStatusCode")
    var parentMaritalStatusCode: String?,
    @SerializedName("parentMaritalStatusName")
    var parentMaritalStatusName: String?,
    @SerializedName("representative")
    var representative: String,
    @SerializedName("fatherInfo")
    var fatherInfo: ParentResponse?,
    @SerializedName("motherInfo")
    var motherInfo: ParentResponse?,
    @SerializedName("legalRepresentativeInfo")
    var legalRepresentativeInfo: LegalRepresentativeInfo?
)
