package android.app

import com.google.gson.annotations.SerializedName

/**
 * Holds remaining credit, GPA and a request reason code and text for a disbursement request. Gson
 * writes each field under its SerializedName key, and all fields may be null.
 */
data class RequestDisbursementInfoRequest(
    @SerializedName("remainingCredit")
    private val remainingCredit: Int?,
    @SerializedName("gpa")
    private val gpa: Double?,
    @SerializedName("requestReasonCode")
    private val requestReasonCode: String?,
    @SerializedName("requestReason")
    private val requestReason: String?
)
