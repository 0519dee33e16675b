/*
 * OTP request result. The JSON keys refID and verifyUserRefID map to the camel-cased refId and
 * verifyUserRefId, so renaming these properties leaves the wire names unchanged.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RequestOtpVerifyResponse(
    @SerializedName("channel")
    val channel: String,

    @SerializedName("channelInfo")
    val channelInfo: String?,

    @SerializedName("objective")
    val objective: String?,

    @SerializedName("refID")
    val refId: String,

    @SerializedName("validPeriod")
    val validPeriod: String,

    @SerializedName("verifyUserRefID")
    val verifyUserRefId: String?,
)
