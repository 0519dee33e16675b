/*
 * Holds a student's academic placement as a request body that Gson reads and writes under the JSON
 * keys given in each @SerializedName, so a Kotlin property can be renamed without changing the
 * wire format.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key may be missing or null. Most values come as code and name
 * pairs, such as institute, province, faculty, curriculum, program and class year. Only the class
 * year pair is var and can be changed after construction. Data class equality compares all the
 * fields.
 */
data class AcademicInfoRequest(
    @SerializedName("educationSubLevelCode")
    val educationSubLevelCode: String?,
    @SerializedName("academicYear")
    val academicYear: String?,
    @SerializedName("semester")
    val semester: String?,
    @SerializedName("instituteCode")
    val instituteCode: String?,
    @SerializedName("instituteName")
    val instituteName: String?,
    @SerializedName("subjectGroupCode")
    val subjectGroupCode: String?,
    @SerializedName("subjectGroupName")
    val subjectGroupName: String?,
    @SerializedName("instituteProvinceCode")
    val instituteProvinceCode: String?,
    @SerializedName("instituteProvinceName")
    val instituteProvinceName: String?,
    @SerializedName("facultyCode")
    val facultyCode: String?,
    @SerializedName("facultyName")
    val facultyName: String?,
    @SerializedName("subjectFieldHigherEduCode")
    val subjectFieldHigherEduCode: String?,
    @SerializedName("subjectFieldHigherEduName")
    val subjectFieldHigherEduName: String?,
    @SerializedName("curriculumCode")
    val curriculumCode: String?,
    @SerializedName("curriculumName")
    val curriculumName: String?,
    @SerializedName("subjectTypeCode")
    val subjectTypeCode: String?,
    @SerializedName("subjectTypeName")
    val subjectTypeName: String?,
    @SerializedName("subjectFieldVocationCode")
    val subjectFieldVocationCode: String?,
    @SerializedName("subjectFieldVocationName")
    val subjectFieldVocationName: String?,
    @SerializedName("subjectJobCode")
    val subjectJobCode: String?,
    @SerializedName("subjectJobName")
    val subjectJobName: String?,
    @SerializedName("programCode")
    val programCode: String?,
    @SerializedName("programName")
    val programName: String?,
    @SerializedName("classYearCode")
    var classYearCode: String?,
    @SerializedName("classYearName")
    var classYearName: String?
)
