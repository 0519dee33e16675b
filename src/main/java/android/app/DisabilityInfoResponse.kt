/*
 * A Gson model for disability details in which every field is nullable; the dates stay as raw
 * strings with no parsing here, and cardNoExpireFlag is a Boolean.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DisabilityInfoResponse(
    @SerializedName("disability") val disability: String?,
    @SerializedName("disabilityCardIssuedDate") val disabilityCardIssuedDate: String?,
    @SerializedName("cardNoExpireFlag") val cardNoExpireFlag: Boolean?,
    @SerializedName("disabilityCardExpiredDate") val disabilityCardExpiredDate: String?,
    @SerializedName("certificateIssuedDate") val certificateIssuedDate: String?,
    @SerializedName("medicalCertificateInfo") val medicalCertificateInfo: String?,
)
