package android.app

import com.google.gson.annotations.SerializedName

/**
 * Loan contract content entry deserialized from JSON.
 */
data class ContentResponse(
    @SerializedName("academicYear") val academicYear: String,
    @SerializedName("appStatusCode") val appStatusCode: String?,
    @SerializedName("cid") val cid: String,
    @SerializedName("contractID") val contractId: String,
    @SerializedName("contractNo") val contractNo: String,
    @SerializedName("educationSubLevelCode") val eduSubLevelCode: String,
    @SerializedName("firstNameTh") val firstNameTh: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("lastNameTh") val lastNameTh: String,
    @SerializedName("loanAppNo") val loanAppNo: String,
    @SerializedName("requiredSignWithin") val requiredSignWithin: String?,
    @SerializedName("titleCodeTh") val titleCodeTh: String,
    @SerializedName("signedDate") val signedDate: String,
    @SerializedName("contractCompleteDate") val contractCompleteDate: String?,
    @SerializedName("cancelCompleteDate") val cancelCompleteDate: String?,
    @SerializedName("updateDate") val updateDate: String?
)
