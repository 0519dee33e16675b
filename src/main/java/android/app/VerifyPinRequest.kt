/*
 * Carries a PIN and the objective it is verified for, under the JSON keys pin and objective.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class VerifyPinRequest(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("objective")
    val objective: String
)
