/*
 * Certificate validation request, and Gson serializes each field under the same lowercase JSON
 * name.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ValidateCertificateRequest(
    @SerializedName("certificate") val certificate: String,
    @SerializedName("imei") val imei: String,
    @SerializedName("imsi" )val imsi: String,
    @SerializedName("uuid" ) val uuid: String
)
