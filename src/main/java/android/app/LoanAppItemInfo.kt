/*
 * Holds one loan application's details: application and contract ids and statuses, the institute,
 * faculty, program, curriculum and subject classifications as code and name pairs, the submit,
 * reject, cancel and approve dates, and an optional cancel process.
 */
package android.app

/**
 * Only appStatusCode and loanAppId are non-null, so callers must handle every other field being
 * missing; all dates are kept as unparsed strings.
 */
data class LoanAppItemInfo(
    val academicYear: String?,
    val appNo: String?,
    val appStatusCode: String,
    val appStatusName: String?,
    val contractId: String?,
    val contractStatusCode: String?,
    val curriculumCode: String?,
    val curriculumName: String?,
    val eduSubLevelCode: String?,
    val eduSubLevelName: String?,
    val facultyCode: String?,
    val facultyName: String?,
    val instituteCode: String?,
    val instituteName: String?,
    val loanAppId: String,
    val productTypeCode: String?,
    val productTypeName: String?,
    val programCode: String?,
    val programName: String?,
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
    val studentNo: String?,
    val submitDate: String?,
    val rejectDate: String?,
    val cancelDate: String?,
    val approveDate: String?,
    val cancelProcess: CancelProcess?
)
