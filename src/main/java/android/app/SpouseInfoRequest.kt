/*
 * Gson builds spouse JSON from these keys; every field is nullable, and Gson omits null fields by
 * default.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SpouseInfoRequest(
    @SerializedName("cid") val cid: String?,
    @SerializedName("titleCodeTh") val titleCodeTh: String?,
    @SerializedName("firstNameTh") val firstNameTh: String?,
    @SerializedName("lastNameTh") val lastNameTh: String?,
    @SerializedName("contactInfo") val contactInfo: ContactInfoRequest?,
    @SerializedName("occupationInfo") val occupationInfo: OccupationInfoRequest?
)
