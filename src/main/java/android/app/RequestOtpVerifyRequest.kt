/*
 * The Gson body of an OTP verification request, carrying channel, objective and verifyUserRefID
 * under JSON keys of the same names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class RequestOtpVerifyRequest(
        @SerializedName("channel")
        private val channel: String,
        @SerializedName("objective")
        private val objective: String,
        @SerializedName("verifyUserRefID")
        private val verifyUserRefID: String,
)
