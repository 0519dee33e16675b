/*
 * Holds one student's academic record for a period: education sub-level, academic year, semester
 * and institute code are required strings and periodTime a required Int, while the institute name,
 * GPA and the faculty, curriculum, subject, program, class-year, product-type, student-number and
 * province fields may be null. As a data class it compares, hashes and copies by all twenty-six
 * constructor values; only the printed form is customised.
 */
package android.app

/**
 * Parameter order matters for positional calls and for the componentN functions used in
 * destructuring, so inserting a field shifts every later one.
 */
data class AcademicInfo2(
    val educationSubLevelCode: String,
    val academicYear: String,
    val semester: String,
    val instituteCode: String,
    val instituteName: String?,
    val periodTime: Int,
    val gpa: Double?,
    val subjectGroupCode: String?,
    val facultyCode: String?,
    val facultyName: String?,
    val subjectFieldHigherEduCode: String?,
    val subjectFieldHigherEduName: String?,
    val curriculumCode: String?,
    val curriculumName: String?,
    val subjectTypeCode: String?,
    val subjectTypeName: String?,
    val subjectFieldVocationCode: String?,
    val subjectFieldVocationName: String?,
    val subjectJobCode: String?,
    val subjectJobName: String?,
    val programCode: String?,
    val programName: String?,
    val classYearCode: String?,
    val productTypeCode: String?,
    val studentNo: String?,
    val provinceCode: String?
) {
    // Printed under the AcademicInfo name
    override fun toString(): String =
        "AcademicInfo(educationSubLevelCode=$educationSubLevelCode, academicYear=$academicYear, " +
            "semester=$semester, instituteCode=$instituteCode, instituteName=$instituteName, " +
            "periodTime=$periodTime, gpa=$gpa, subjectGroupCode=$subjectGroupCode, " +
            "facultyCode=$facultyCode, facultyName=$facultyName, " +
            "subjectFieldHigherEduCode=$subjectFieldHigherEduCode, " +
            "subjectFieldHigherEduName=$subjectFieldHigherEduName, curriculumCode=$curriculumCode, " +
            "curriculumName=$curriculumName, subjectTypeCode=$subjectTypeCode, " +
            "subjectTypeName=$subjectTypeName, subjectFieldVocationCode=$subjectFieldVocationCode, " +
            "subjectFieldVocationName=$subjectFieldVocationName, subjectJobCode=$subjectJobCode, " +
            "subjectJobName=$subjectJobName, programCode=$programCode, programName=$programName, " +
            "classYearCode=$classYearCode, productTypeCode=$productTypeCode, studentNo=$studentNo, " +
            "provinceCode=$provinceCode)"
}
