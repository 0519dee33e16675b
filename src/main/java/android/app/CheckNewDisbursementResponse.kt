/*
 * Holds the server's answer on whether a new disbursement may be requested, with the current
 * academic year, semester and yearly allowance list, read by Gson.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Defaults make available false and every other field null when nothing sets them.
 */
data class CheckNewDisbursementResponse(
    @SerializedName("available")
    var available: Boolean = false,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("overLimitFlag")
    var overLimitFlag: Boolean? = null,
    @SerializedName("disbursementStatus")
    var disbursementStatus: DisbursementStatusResponse? = null,
    @SerializedName("currentAcademicYear")
    var currentAcademicYear: String? = null,
    @SerializedName("currentSemester")
    var currentSemester: String? = null,
    @SerializedName("allowanceDisbursementList")
    var allowanceDisbursementList: List<DisbursementYear>? = null
)
