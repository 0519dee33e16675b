/*
 * Gson request body that describes a disability: card issue and expiry dates, a no-expiry flag,
 * and medical certificate details.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any of them may be left unset.
 */
data class DisabilityInfoRequest(
    @SerializedName("disability")
    val disability: String?,
    @SerializedName("disabilityCardIssuedDate")
    val disabilityCardIssuedDate: String?,
    @SerializedName("cardNoExpireFlag")
    val cardNoExpireFlag: Boolean?,
    @SerializedName("disabilityCardExpiredDate")
    val disabilityCardExpiredDate: String?,
    @SerializedName("certificateIssuedDate")
    val certificateIssuedDate: String?,
    @SerializedName("medicalCertificateInfo")
    val medicalCertificateInfo: String?
)
