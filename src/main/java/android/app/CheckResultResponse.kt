/*
 * Gson-bound result of a check, with both values kept as nullable strings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckResultResponse(
    @SerializedName("noOfApplication") val noOfApplication: String?,
    @SerializedName("requestTypeId") val requestTypeId: String?
)
