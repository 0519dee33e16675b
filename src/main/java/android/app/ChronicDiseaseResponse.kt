/*
 * Gson-mapped chronic disease details with certificate issue date and medical certificate info.
 * All three fields are nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ChronicDiseaseResponse(
    @SerializedName("chronicDisease")
    var chronicDisease: String?,
    @SerializedName("certificateIssuedDate")
    var certificateIssuedDate: String?,
    @SerializedName("medicalCertificateInfo")
    var medicalCertificateInfo: String?
)
