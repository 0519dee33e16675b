/*
 * Gson model for the infection section of a reply; each of its three text fields is nullable, so
 * any of them may be missing.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DeadlyInfectionInfoResponse(
    @SerializedName("infectionDisease")
    val infectionDisease: String?,
    @SerializedName("certificateIssuedDate")
    val certificateIssuedDate: String?,
    @SerializedName("medicalCertificateInfo")
    val medicalCertificateInfo: String?
)
