package android.app

/**
 * The borrower's education as the loan detail shows it (bindEducationInfo): the sub-level and class
 * year codes, the academy, campus and province, the level's names (master names and the free-text
 * "other" names), age, GPAX and student code.
 */
data class EducationInfo(
    val subLevelCode: String?,
    val classYearCode: String?,
    val educationLevelName: String?,
    val academyName: String?,
    val provinceCode: String?,
    val campusName: String?,
    val otherCampusName: String?,
    val age: Int,
    val gpax: Double?,
    val studentCode: String?,
    val curriculumName: String?,
    val otherCurriculumName: String?,
    val subjectTypeName: String?,
    val otherSubjectTypeName: String?,
    val subjectFieldName: String?,
    val otherSubjectFieldName: String?,
    val subjectJobName: String?,
    val otherSubjectJobName: String?,
    val facultyName: String?,
    val otherFacultyName: String?,
    val majorName: String?,
    val otherMajorName: String?,
    val programName: String?,
    val otherProgramName: String?
)
