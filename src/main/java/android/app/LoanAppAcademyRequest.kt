/*
 * Carries a student's academic details for a loan application, serialized by Gson under the
 * SerializedName keys, which here match the property names.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Educational sub-level, academic year, semester, institute, period time and GPA are required;
 * every other field is nullable, and Gson by default leaves null fields out of the JSON. All
 * properties are private, so outside code cannot read them back by name.
 */
data class LoanAppAcademyRequest(
    @SerializedName("educationSubLevelCode") private val educationSubLevelCode: String,
    @SerializedName("academicYear") private val academicYear: String,
    @SerializedName("semester") private val semester: String,
    @SerializedName("instituteCode") private val instituteCode: String,
    @SerializedName("productTypeCode") private val productTypeCode: String?,
    @SerializedName("periodTime") private val periodTime: Int,
    @SerializedName("gpa") private val gpa: Double,
    @SerializedName("subjectGroupCode") private val subjectGroupCode: String?,
    @SerializedName("facultyCode") private val facultyCode: String?,
    @SerializedName("subjectFieldHigherEduCode") private val subjectFieldHigherEduCode: String?,
    @SerializedName("curriculumCode") private val curriculumCode: String?,
    @SerializedName("subjectTypeCode") private val subjectTypeCode: String?,
    @SerializedName("subjectFieldVocationCode") private val subjectFieldVocationCode: String?,
    @SerializedName("subjectJobCode") private val subjectJobCode: String?,
    @SerializedName("programCode") private val programCode: String?,
    @SerializedName("classYearCode") private val classYearCode: String?,
    @SerializedName("studentNo") private val studentNo: String?
)
