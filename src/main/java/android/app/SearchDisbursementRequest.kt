/*
 * Builds the disbursement search filter, which Gson sends as JSON under each SerializedName key.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only pageable is required, and every filter may be null. disburseStatusCodes can match several
 * statuses at once. The submit dates are plain strings, so the caller sets their format.
 */
data class SearchDisbursementRequest constructor(
        @SerializedName("pageable")
        val pageable: PageableRequest,
        @SerializedName("academicYear")
        val academicYear: String?,
        @SerializedName("semester")
        val semester: String?,
        @SerializedName("disbursementNo")
        val disbursementNo: String?,
        @SerializedName("cid")
        val cid: String?,
        @SerializedName("firstNameTh")
        val firstNameTh: String?,
        @SerializedName("lastNameTh")
        val lastNameTh: String?,
        @SerializedName("submitDateFrom")
        val submitDateFrom: String?,
        @SerializedName("submitDateTo")
        val submitDateTo: String?,
        @SerializedName("personTypeCode")
        val personTypeCode: String?,
        @SerializedName("disburseStatusCodes")
        val disburseStatusCodes: List<String>?
)
