/*
 * Gson model for the work-info block, with each field bound to its JSON key. Only occupation is
 * declared non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class WorkInfoResponse2(
    @SerializedName("company")
    val company: String?,
    @SerializedName("occupation")
    val occupation: String,
    @SerializedName("other")
    val other: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("monthlyIncome")
    val monthlyIncome: Double?,
    @SerializedName("workingAddress")
    val workingAddress: WorkingAddressInfoResponse?
) {
    /**
     * Custom toString that lists all six fields, with workingAddress shown by its own toString.
     */
    override fun toString(): String =
        "WorkInfoResponse(company=$company, occupation=$occupation, other=$other, position=$position, " +
            "monthlyIncome=$monthlyIncome, workingAddress=$workingAddress)"
}
