/*
 * Gson-mapped occupation and income type, each given as a code plus a display name, with nested
 * additional info.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class OccupationInfoResponse(
    @SerializedName("occupationCode")
    var occupationCode: String,
    @SerializedName("occupationName")
    var occupationName: String,
    @SerializedName("incomeTypeCode")
    var incomeTypeCode: String,
    @SerializedName("incomeTypeName")
    var incomeTypeName: String,
    @SerializedName("additionalInfo")
    var additionalInfo: AdditionalInfoResponse,
)
