/*
 * Gson response describing one parent. It holds a personal status, ID number and display form,
 * Thai title and name, and optional contact and occupation details. It also holds an education
 * level and a registered address, plus code/name pairs for non-citizen type, card type,
 * nationality and unknown-status cause, with a free-text remark.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection and ignores Kotlin nullability. So personalStatusCode,
 * cidDisplay and registerAddr can still hold null when their keys are missing or null in the JSON,
 * and reading them then throws.
 */
data class ParentResponse(
    @SerializedName("personalStatusCode") val personalStatusCode: String,
    @SerializedName("personalStatusName") val personalStatusName: String?,
    @SerializedName("cid") val cid: String?,
    @SerializedName("cidDisplay") val cidDisplay: String,
    @SerializedName("titleCodeTh") val titleCodeTh: String?,
    @SerializedName("firstNameTh") val firstNameTh: String?,
    @SerializedName("lastNameTh") val lastNameTh: String?,
    @SerializedName("contactInfo") val contactInfo: ContactInfoResponse2?,
    @SerializedName("occupationInfo") val occupationInfo: OccupationInfoResponse?,
    @SerializedName("educationLevelParentCode") val educationLevelParentCode: String?,
    @SerializedName("registerAddr") val registerAddr: Address,
    @SerializedName("fieldCorrection") val fieldCorrection: Int?,
    @SerializedName("noneCitizenPersonTypeCode") val noneCitizenPersonTypeCode: String?,
    @SerializedName("noneCitizenPersonTypeName") val noneCitizenPersonTypeName: String?,
    @SerializedName("parentCardTypeCode") val parentCardTypeCode: String?,
    @SerializedName("parentCardTypeName") val parentCardTypeName: String?,
    @SerializedName("parentNationalityCode") val parentNationalityCode: String?,
    @SerializedName("parentNationalityName") val parentNationalityName: String?,
    @SerializedName("parentUnknownStatusCauseCode") val parentUnknownStatusCauseCode: String?,
    @SerializedName("parentUnknownStatusCauseName") val parentUnknownStatusCauseName: String?,
    @SerializedName("parentUnknownStatusCauseRemark") val parentUnknownStatusCauseRemark: String?,
    @SerializedName("noneCitizenId") val noneCitizenId: String?
)
