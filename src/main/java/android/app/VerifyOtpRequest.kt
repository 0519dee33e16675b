package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson body carrying an OTP and two reference IDs under their matching keys.
 */
data class VerifyOtpRequest(
    @SerializedName("otp") val otp: String,
    @SerializedName("refID") val refID: String,
    @SerializedName("verifyUserRefID") val verifyUserRefID: String
)
