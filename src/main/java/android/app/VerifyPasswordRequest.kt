/*
 * Gson request body with the JSON keys password and objective.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class VerifyPasswordRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("objective")
    val objective: String,
)
