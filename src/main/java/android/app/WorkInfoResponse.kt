/*
 * Gson model of work details in which only occupation is non-null, while other, position,
 * monthlyIncome and company may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class WorkInfoResponse(
    @SerializedName("occupation")
    val occupation: String,
    @SerializedName("other")
    val other: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("monthlyIncome")
    val monthlyIncome: Double?,
    @SerializedName("company")
    val company: String?
)
