/*
 * Immutable data holder grouping education, institute, subject and program codes with an academic
 * year, semester, Int period and Double GPA.
 */
package android.app

/**
 * Only the first four codes, periodTime and gpa are non-null; every other field may be null, and
 * equality compares all fields.
 */
data class LoanAppAcademy constructor(
    val educationSubLevelCode: String,
    val academicYear: String,
    val semester: String,
    val instituteCode: String,
    val productTypeCode: String?,
    val periodTime: Int,
    val gpa: Double,
    val subjectGroupCode: String?,
    val facultyCode: String?,
    val subjectFieldHigherEduCode: String?,
    val curriculumCode: String?,
    val subjectTypeCode: String?,
    val subjectFieldVocationCode: String?,
    val subjectJobCode: String?,
    val programCode: String?,
    val classYearCode: String?,
    val studentNo: String?,
)
