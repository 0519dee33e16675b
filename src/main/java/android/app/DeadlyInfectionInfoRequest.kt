/*
 * Gson request body with a disease, a certificate issue date and certificate info, each nullable
 * and serialized under its own name.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DeadlyInfectionInfoRequest(
    @SerializedName(value = "infectionDisease")
    val infectionDisease: String?,
    @SerializedName(value = "certificateIssuedDate")
    val certificateIssuedDate: String?,
    @SerializedName(value = "medicalCertificateInfo")
    val medicalCertificateInfo: String?
)
