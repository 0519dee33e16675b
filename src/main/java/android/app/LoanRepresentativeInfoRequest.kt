/*
 * Gson request body for a loan representative: Thai name and title, relationship, education code,
 * nested contact and occupation info, and codes for the person type, card type and nationality.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and has no default, so callers must pass each one and use null for
 * unknown values.
 */
data class LoanRepresentativeInfoRequest(
    @SerializedName("cid") val cid: String?,
    @SerializedName("firstNameTh") val firstNameTh: String?,
    @SerializedName("lastNameTh") val lastNameTh: String?,
    @SerializedName("relationship") val relationship: String?,
    @SerializedName("relationshipCode") val relationshipCode: String?,
    @SerializedName("relationshipName") val relationshipName: String?,
    @SerializedName("titleCodeTh") val titleCodeTh: String?,
    @SerializedName("educationLevelParentCode") val educationLevelParentCode: String?,
    @SerializedName("contactInfo") val contactInfo: ContactInfoRequest?,
    @SerializedName("occupationInfo") val occupationInfo: OccupationInfoRequest?,
    @SerializedName("noneCitizenPersonTypeCode") val noneCitizenPersonTypeCode: String?,
    @SerializedName("parentCardTypeCode") val parentCardTypeCode: String?,
    @SerializedName("parentNationalityCode") val parentNationalityCode: String?
)
