/*
 * Gson maps each JSON key to the same-named property, so renaming a property in Kotlin leaves its
 * JSON key unchanged. Only gpa, studentNo and provinceCode are declared nullable. Gson fills
 * fields by reflection and does not enforce Kotlin's non-null types, so a key missing from the
 * JSON can still leave one of the other fields null at runtime. periodTime is read as an Int and
 * gpa as a Double.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AcademicInfoResponse(
    @SerializedName("educationSubLevelCode") val educationSubLevelCode: String,
    @SerializedName("academicYear") val academicYear: String,
    @SerializedName("semester") val semester: String,
    @SerializedName("instituteCode") val instituteCode: String,
    @SerializedName("instituteName") val instituteName: String,
    @SerializedName("periodTime") val periodTime: Int,
    @SerializedName("gpa") val gpa: Double?,
    @SerializedName("subjectGroupCode") val subjectGroupCode: String,
    @SerializedName("facultyCode") val facultyCode: String,
    @SerializedName("facultyName") val facultyName: String,
    @SerializedName("subjectFieldHigherEduCode") val subjectFieldHigherEduCode: String,
    @SerializedName("subjectFieldHigherEduName") val subjectFieldHigherEduName: String,
    @SerializedName("curriculumCode") val curriculumCode: String,
    @SerializedName("curriculumName") val curriculumName: String,
    @SerializedName("subjectTypeCode") val subjectTypeCode: String,
    @SerializedName("subjectTypeName") val subjectTypeName: String,
    @SerializedName("subjectFieldVocationCode") val subjectFieldVocationCode: String,
    @SerializedName("subjectFieldVocationName") val subjectFieldVocationName: String,
    @SerializedName("subjectJobCode") val subjectJobCode: String,
    @SerializedName("subjectJobName") val subjectJobName: String,
    @SerializedName("programCode") val programCode: String,
    @SerializedName("programName") val programName: String,
    @SerializedName("classYearCode") val classYearCode: String,
    @SerializedName("productTypeCode") val productTypeCode: String,
    @SerializedName("studentNo") val studentNo: String?,
    @SerializedName("provinceCode") val provinceCode: String?
)
