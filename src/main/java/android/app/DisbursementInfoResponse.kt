/*
 * Holds one disbursement record as Gson parses it from JSON. Each property is bound to its JSON
 * key by @SerializedName, so renaming a Kotlin property leaves parsing unchanged. Besides academic
 * details such as year, semester, institute and subject fields, it nests education fee, allowance,
 * receiving account, withdrawal, request, document and cancel-history sub-objects.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively and does not run Kotlin's constructor null checks. A key
 * missing from the JSON can therefore leave even a non-null property such as disbursementID,
 * educationFee or withdrawMoneyInfo null. It leaves the primitives allowanceFlag false and
 * semester 0. The nullable Boolean flags stay null when absent, so callers must treat null apart
 * from false. discountEducationFeeFlag is typed as a String rather than a Boolean, so it carries
 * whatever text the JSON holds.
 */
data class DisbursementInfoResponse(
    @SerializedName("disbursementID")
    val disbursementID: String,
    @SerializedName("disbursementNo")
    val disbursementNo: String?,
    @SerializedName("disbursementStatusCode")
    val disbursementStatusCode: String,
    @SerializedName("educationFee")
    val educationFee: EducationFeeInfo2,
    @SerializedName("allowance")
    val allowance: AllowanceResponse?,
    @SerializedName("allowanceFlag")
    val allowanceFlag: Boolean,
    @SerializedName("disburseAmount")
    val disburseAmount: Double?,
    @SerializedName("educationSubLevelCode")
    val educationSubLevelCode: String,
    @SerializedName("academicYear")
    val academicYear: String,
    @SerializedName("classYearCode")
    val classYearCode: String?,
    @SerializedName("curriculumCode")
    val curriculumCode: String?,
    @SerializedName("curriculumName")
    val curriculumName: String?,
    @SerializedName("facultyCode")
    val facultyCode: String?,
    @SerializedName("facultyName")
    val facultyName: String?,
    @SerializedName("instituteCode")
    val instituteCode: String?,
    @SerializedName("instituteName")
    val instituteName: String,
    @SerializedName("programCode")
    val programCode: String?,
    @SerializedName("programName")
    val programName: String?,
    @SerializedName("semester")
    val semester: Int,
    @SerializedName("signType")
    val signType: String?,
    @SerializedName("subjectFieldHigherEduCode")
    val subjectFieldHigherEduCode: String?,
    @SerializedName("subjectFieldHigherEduName")
    val subjectFieldHigherEduName: String?,
    @SerializedName("subjectFieldVocationCode")
    val subjectFieldVocationCode: String?,
    @SerializedName("subjectFieldVocationName")
    val subjectFieldVocationName: String?,
    @SerializedName("subjectGroupCode")
    val subjectGroupCode: String?,
    @SerializedName("subjectGroupName")
    val subjectGroupName: String?,
    @SerializedName("subjectJobCode")
    val subjectJobCode: String?,
    @SerializedName("subjectJobName")
    val subjectJobName: String?,
    @SerializedName("subjectTypeCode")
    val subjectTypeCode: String?,
    @SerializedName("subjectTypeName")
    val subjectTypeName: String?,
    @SerializedName("document")
    val document: List<DocumentResponse>?,
    @SerializedName("cancelHistory")
    val cancelHistory: List<CancelHistoryResponse>?,
    @SerializedName("cancelableFlag")
    val cancelableFlag: Boolean?,
    @SerializedName("overLimitFlag")
    val overLimitFlag: Boolean?,
    @SerializedName("overLimitFlagDisplay")
    val overLimitFlagDisplay: Boolean?,
    @SerializedName("requestDisbursementInfo")
    val requestDisbursementInfo: RequestDisbursementInfoResponse?,
    @SerializedName("receivingAccountInfo")
    val receivingAccountInfo: ReceivingAccountInfo2?,
    @SerializedName("discountEducationFeeFlag")
    val discountEducationFeeFlag: String?,
    @SerializedName("allowanceAmount")
    val allowanceAmount: Double?,
    @SerializedName("withdrawMoneyInfo")
    val withdrawMoneyInfo: WithdrawMoneyInfoResponse,
    @SerializedName("campaignFlag")
    val campaignFlag: Boolean?,
    @SerializedName("campaignCode")
    val campaignCode: String?,
    @SerializedName("campaignName")
    val campaignName: String?,
)
