/*
 * Gson model with one mutable field, the verifyActionToken string.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
    @SerializedName("verifyActionToken") var verifyActionToken: String
)
