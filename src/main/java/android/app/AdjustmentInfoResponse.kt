package android.app

import com.google.gson.annotations.SerializedName

/**
 * Adjustment Info Response
 */
data class AdjustmentInfoResponse(
    @SerializedName("requestNo")
    var requestNo: String,

    @SerializedName("reasonCode")
    var reasonCode: String,

    @SerializedName("additionReason")
    var additionReason: String?,

    @SerializedName("requestStatus")
    var requestStatus: String,

    @SerializedName("requestDate")
    var requestDate: String,

    @SerializedName("employer")
    var employer: String,

    @SerializedName("defaultDeductAmount")
    var defaultDeductAmount: Double?,

    @SerializedName("lastCalculateDefaultAmount")
    var lastCalculateDefaultAmount: String?,

    @SerializedName("previousDeductAmount")
    var previousDeductAmount: Double,

    @SerializedName("newDeductAmount")
    var newDeductAmount: Double,

    @SerializedName("startAdjustDeductDue")
    var startAdjustDeductDue: String?,

    @SerializedName("lastAdjustDeductDue")
    var lastAdjustDeductDue: String?,

    @SerializedName("approvalDate")
    var approvalDate: String,

    @SerializedName("approvalReason")
    var approvalReason: String
)
