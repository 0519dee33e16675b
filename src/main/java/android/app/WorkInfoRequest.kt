/*
 * Gson request body for work details; all fields are mutable and nullable, with monthly income
 * sent as a Double.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class WorkInfoRequest(
    @SerializedName("occupation") var occupation: String?,
    @SerializedName("other") var other: String?,
    @SerializedName("position") var position: String?,
    @SerializedName("monthlyIncome") var monthlyIncome: Double?,
    @SerializedName("company") var company: String?
)
