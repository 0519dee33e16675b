/*
 * A parent record for a loan request that Gson serializes, with each property mapped to a JSON key
 * of the same name and with nested contact and occupation request objects.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only personalStatusCode is non-nullable, and every other field may be null. By default Gson
 * leaves null fields out of the serialized JSON, so unset values send no key at all.
 */
data class LoanParentInfoRequest(
    @SerializedName("cid")
    val cid: String?,
    @SerializedName("firstNameTh")
    val firstNameTh: String?,
    @SerializedName("lastNameTh")
    val lastNameTh: String?,
    @SerializedName("personalStatusCode")
    val personalStatusCode: String,
    @SerializedName("personalStatusName")
    val personalStatusName: String?,
    @SerializedName("titleCodeTh")
    val titleCodeTh: String?,
    @SerializedName("educationLevelParentCode")
    val educationLevelParentCode: String?,
    @SerializedName("contactInfo")
    val contactInfo: ContactInfoRequest?,
    @SerializedName("occupationInfo")
    val occupationInfo: OccupationInfoRequest?,
    @SerializedName("noneCitizenPersonTypeCode")
    val noneCitizenPersonTypeCode: String?,
    @SerializedName("parentCardTypeCode")
    val parentCardTypeCode: String?,
    @SerializedName("parentNationalityCode")
    val parentNationalityCode: String?,
    @SerializedName("parentUnknownStatusCauseCode")
    val parentUnknownStatusCauseCode: String?,
    @SerializedName("parentUnknownStatusCauseRemark")
    val parentUnknownStatusCauseRemark: String?,
    @SerializedName("noneCitizenId")
    val noneCitizenId: String?
)
