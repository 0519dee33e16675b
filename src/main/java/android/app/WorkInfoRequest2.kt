/*
 * Holds a request's work details, which Gson serializes under the names given by each
 * SerializedName; only occupation is declared non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class WorkInfoRequest2(
    @SerializedName("company") val company: String?,
    @SerializedName("occupation") val occupation: String,
    @SerializedName("other") val other: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("monthlyIncome") val monthlyIncome: Double?,
    @SerializedName("workingAddress") val workingAddress: WorkingAddressInfoRequest?
) {

    /**
     * The custom toString labels the output WorkInfoRequest rather than the class name
     * WorkInfoRequest2.
     */
    override fun toString(): String =
        "WorkInfoRequest(company=$company, occupation=$occupation, other=$other, position=$position, " +
            "monthlyIncome=$monthlyIncome, workingAddress=$workingAddress)"
}
