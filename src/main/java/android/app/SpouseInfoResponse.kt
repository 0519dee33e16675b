/*
 * Gson model of a spouse: cid and cidDisplay, Thai title code and names, nested contact and
 * occupation info, and a fieldCorrection integer that may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SpouseInfoResponse(
    @SerializedName("cid") val cid: String,
    @SerializedName("cidDisplay") val cidDisplay: String,
    @SerializedName("titleCodeTh") val titleCodeTh: String,
    @SerializedName("firstNameTh") val firstNameTh: String,
    @SerializedName("lastNameTh") val lastNameTh: String,
    @SerializedName("contactInfo") val contactInfo: ContactInfoResponse2,
    @SerializedName("occupationInfo") val occupationInfo: OccupationInfoResponse,
    @SerializedName("fieldCorrection") val fieldCorrection: Int?
)
