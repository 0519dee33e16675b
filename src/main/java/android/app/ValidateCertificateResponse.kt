/*
 * Gson model of a certificate validation result, holding a code and a description.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ValidateCertificateResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
