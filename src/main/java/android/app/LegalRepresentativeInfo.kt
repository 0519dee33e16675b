package android.app

import com.google.gson.annotations.SerializedName

/** The legal representative in a loan application's parent section, as the server sends it (StudentDetailMapper reads it into LegalRepresentativeInfo2). */
data class LegalRepresentativeInfo(
    @SerializedName("relationship") val relationship: String?,
    @SerializedName("relationshipCode") val relationshipCode: String?,
    @SerializedName("relationshipName") val relationshipName: String?,
    @SerializedName("cid") val cid: String?,
    @SerializedName("cidDisplay") val cidDisplay: String?,
    @SerializedName("titleCodeTh") val titleCodeTh: String?,
    @SerializedName("firstNameTh") val firstNameTh: String?,
    @SerializedName("lastNameTh") val lastNameTh: String?,
    @SerializedName("contactInfo") val contactInfo: ContactInfoResponse2?,
    @SerializedName("occupationInfo") val occupationInfo: OccupationInfoResponse?,
    @SerializedName("educationLevelParentCode") val educationLevelParentCode: String?,
    @SerializedName("registerAddr") val registerAddr: AddressResponse?,
    @SerializedName("fieldCorrection") val fieldCorrection: Int?,
    @SerializedName("noneCitizenPersonTypeCode") val noneCitizenPersonTypeCode: String?,
    @SerializedName("noneCitizenPersonTypeName") val noneCitizenPersonTypeName: String?,
    @SerializedName("parentCardTypeCode") val parentCardTypeCode: String?,
    @SerializedName("parentCardTypeName") val parentCardTypeName: String?,
    @SerializedName("parentNationalityCode") val parentNationalityCode: String?,
    @SerializedName("parentNationalityName") val parentNationalityName: String?
)
