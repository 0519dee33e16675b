package android.app

import com.google.gson.annotations.SerializedName

/**
 * One academic year and semester whose allowance can still be drawn
 * (CheckNewDisbursementResponse.allowanceDisbursementList), as setManyYearsInfo shows them.
 */
data class DisbursementYear(
    @SerializedName("academicYear")
    val academicYear: String?,
    @SerializedName("semester")
    val semester: String?
)
