/*
 * Immutable record of one disbursement: its status, amounts, education fee and allowance, the
 * institute, program and subject classification, attached documents, cancel history, and the
 * linked request, receiving account and withdrawal details. Nullable fields may be absent, but
 * non-null ones such as disbursementId, educationFee, document and instituteName must always be
 * supplied.
 */
package android.app

/**
 * As a data class it gets value equality, copy and componentN functions from every constructor
 * property, and flags such as overLimitFlag and overLimitFlagDisplay are separate inputs that are
 * not derived from each other.
 */
data class DisbursementInfo(
    val disbursementId: String,
    val disbursementNo: String?,
    val disbursementStatusCode: String,
    val disburseAmount: Double?,
    val overLimitFlag: Boolean,
    val overLimitFlagDisplay: Boolean,
    val educationFee: EducationFeeInfo,
    val allowanceFlag: Boolean,
    val allowance: AllowanceInfo?,
    val signType: String?,
    val educationSubLevelCode: String,
    val academicYear: String,
    val classYearCode: String?,
    val curriculumCode: String?,
    val curriculumName: String?,
    val facultyCode: String?,
    val facultyName: String?,
    val instituteCode: String?,
    val instituteName: String,
    val programCode: String?,
    val programName: String?,
    val semester: Int,
    val subjectFieldHigherEduCode: String?,
    val subjectFieldHigherEduName: String?,
    val subjectFieldVocationCode: String?,
    val subjectFieldVocationName: String?,
    val subjectGroupCode: String?,
    val subjectGroupName: String?,
    val subjectJobCode: String?,
    val subjectJobName: String?,
    val subjectTypeCode: String?,
    val subjectTypeName: String?,
    val document: List<DocumentItem>,
    val cancelHistory: List<CancelHistory>?,
    val cancelableFlag: Boolean,
    val requestDisbursementInfo: RequestDisbursementInfo?,
    val receivingAccountInfo: ReceivingAccountInfo?,
    val discountEducationFeeFlag: String?,
    val allowanceAmount: Double?,
    val withdrawMoneyInfo: WithdrawMoneyInfo?,
    val campaignFlag: Boolean?,
    val campaignCode: String?,
    val campaignName: String?
)
