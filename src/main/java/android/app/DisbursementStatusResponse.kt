/*
 * Gson-mapped status of one loan disbursement, linked to its loan application and contract. It
 * also holds the signing deadline, the completion date and any cancellation process.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only the disbursement id, number, status code and cancelProcess are declared nullable; the other
 * fields are typed as non-null.
 */
data class DisbursementStatusResponse(
    @SerializedName("loanAppID") var loanAppID: String,
    @SerializedName("disbursementID") var disbursementID: String?,
    @SerializedName("disbursementNo") var disbursementNo: String?,
    @SerializedName("disbursementStatusCode") var disbursementStatusCode: String?,
    @SerializedName("contractID") var contractID: String,
    @SerializedName("requiredSignWithin") var requiredSignWithin: String,
    @SerializedName("disbursementCompleteDate") var disbursementCompleteDate: String,
    @SerializedName("cancelProcess") var cancelProcess: CancelProcess?
)
