/*
 * Holds academic placement details as mutable, nullable code and name pairs, so callers can fill
 * or change fields one at a time and get equality and copy from the data class.
 */
package android.app

/**
 * Every field starts null except instituteName and instituteNameOther, which start as empty
 * strings, so a default instance is not equal to one with those two set to null.
 */
data class AcademicInfo(
    var educationSubLevelCode: String? = null,
    var academicYear: String? = null,
    var semester: String? = null,
    var classYearCode: String? = null,
    var classYearName: String? = null,
    var instituteCode: String? = null,
    var instituteName: String? = "",
    var instituteNameOther: String? = "",
    var subjectGroupCode: String? = null,
    var subjectGroupName: String? = null,
    var instituteProvinceCode: String? = null,
    var instituteProvinceName: String? = null,
    var facultyCode: String? = null,
    var facultyName: String? = null,
    var subjectFieldHigherEduCode: String? = null,
    var subjectFieldHigherEduName: String? = null,
    var curriculumCode: String? = null,
    var curriculumName: String? = null,
    var subjectTypeCode: String? = null,
    var subjectTypeName: String? = null,
    var subjectFieldVocationCode: String? = null,
    var subjectFieldVocationName: String? = null,
    var subjectJobCode: String? = null,
    var subjectJobName: String? = null,
    var programCode: String? = null,
    var programName: String? = null
)
