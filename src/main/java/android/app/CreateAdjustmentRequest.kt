/*
 * Carries an adjustment request's reason code, status, optional date, new deduct amount and reason
 * text, serialized by Gson under these names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreateAdjustmentRequest(
    @SerializedName("reasonCode")
    private val reasonCode: String,
    @SerializedName("requestStatus")
    private val requestStatus: String,
    @SerializedName("requestDate")
    private val requestDate: String?,
    @SerializedName("newDeductAmount")
    private val newDeductAmount: Double,
    @SerializedName("reason")
    private val reason: String,
)
