/*
 * Carries one disbursement record read from JSON by Gson: IDs and status, signing dates, academic
 * placement, fee amounts, completion dates, an optional cancel process and an over-limit flag.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so Kotlin's non-null types are not checked. If the JSON omits
 * disbursementId, academicYear or the three date strings, those fields can still hold null. An
 * omitted semester can come through as 0.
 */
data class DisbursementItemResponse(
        @SerializedName("disbursementID") var disbursementId: String,
        @SerializedName("disbursementNo") var disbursementNo: String?,
        @SerializedName("disbursementStatusCode") var disbursementStatusCode: String?,
        @SerializedName("signExpiryDate") var signExpiryDate: String?,
        @SerializedName("signedCompleteDate") var signedCompleteDate: String?,
        @SerializedName("contractNo") var contractNo: String?,

        @SerializedName("educationSubLevelCode") var educationSubLevelCode: String,
        @SerializedName("academicYear") var academicYear: String,
        @SerializedName("classYearCode") var classYearCode: String?,
        @SerializedName("semester") var semester: Int,
        @SerializedName("disburseAmount") var disburseAmount: Double?,
        @SerializedName("tuitionFee") var tuitionFee: Double?,
        @SerializedName("relatedFee") var relatedFee: Double?,
        @SerializedName("allowanceAmount") var allowanceAmount: Double?,

        @SerializedName("borrowerSignedDate") var borrowerSignedDate: String,
        @SerializedName("submitDate") var submitDate: String,
        @SerializedName("disbursementCompleteDate") var disbursementCompleteDate: String,
        @SerializedName("cancelProcess") var cancelProcess: CancelProcess?,
        @SerializedName("overLimitFlag") var overLimitFlag:Boolean?
)
