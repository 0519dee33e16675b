/*
 * Gson-mapped detail of a loan application with nested borrower, parent, academic, document,
 * correction and approval sections; the JSON key loanAppID fills loanAppId, and every other key
 * matches its property name.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * loanAppId, loanAppNo, appStatusCode and instituteVerifiedFlag have non-null types, but Gson can
 * leave them null or false when keys are missing, because it bypasses Kotlin's null checks.
 */
data class LoanAppDetailResponse(
    @SerializedName("loanAppID")
    val loanAppId: String,
    @SerializedName("loanAppNo")
    val loanAppNo: String,
    @SerializedName("appStatusCode")
    val appStatusCode: String,
    @SerializedName("appStatusName")
    val appStatusName: String?,
    @SerializedName("submitDate")
    val submitDate: String?,
    @SerializedName("instituteVerifiedFlag")
    val instituteVerifiedFlag: Boolean,
    @SerializedName("borrowerInfo")
    val borrowerInfo: BorrowerInfoResponse?,
    @SerializedName("parentInfo")
    val parentInfo: ParentInfoResponse?,
    @SerializedName("academicInfo")
    val academicInfo: AcademicInfoResponse?,
    @SerializedName("document")
    val document: List<DocumentResponse>?,
    @SerializedName("documentCorrection")
    val documentCorrection: DocumentCorrectionResponse?,
    @SerializedName("approval")
    val approval: ApprovalResponse?,
    @SerializedName("cancelableFlag")
    val cancelableFlag: Boolean?,
    @SerializedName("cancelProcessStatus")
    val cancelProcessStatus: String?,
    @SerializedName("slfType")
    val slfType: String?,
    @SerializedName("slfTypeValue")
    val slfTypeValue: String?
)
