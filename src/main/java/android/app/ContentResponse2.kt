/*
 * Holds one loan application record as read from JSON by Gson. Most classifications arrive as a
 * code paired with a display name: application status, curriculum, education sub-level, faculty,
 * institute, product type, program, higher-education and vocational subject fields, and subject
 * group, job and type. Contract status has only a code. Identifiers include application number,
 * loan application ID, contract ID and student number. Submission, rejection, cancellation and
 * approval dates stay as raw strings, so any parsing or formatting is up to the code reading them.
 * Cancellation details sit in the nested cancelProcess object.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ContentResponse2(
    @SerializedName("academicYear")
    val academicYear: String,
    @SerializedName("appNo")
    val appNo: String,
    @SerializedName("appStatusCode")
    val appStatusCode: String,
    @SerializedName("appStatusName")
    val appStatusName: String,
    @SerializedName("contractID")
    val contractID: String,
    @SerializedName("contractStatusCode")
    val contractStatusCode: String,
    @SerializedName("curriculumCode")
    val curriculumCode: String,
    @SerializedName("curriculumName")
    val curriculumName: String,
    @SerializedName("eduSubLevelCode")
    val eduSubLevelCode: String,
    @SerializedName("eduSubLevelName")
    val eduSubLevelName: String,
    @SerializedName("facultyCode")
    val facultyCode: String,
    @SerializedName("facultyName")
    val facultyName: String,
    @SerializedName("instituteCode")
    val instituteCode: String,
    @SerializedName("instituteName")
    val instituteName: String,
    @SerializedName("loanAppID")
    val loanAppID: String,
    @SerializedName("productTypeCode")
    val productTypeCode: String,
    @SerializedName("productTypeName")
    val productTypeName: String,
    @SerializedName("programCode")
    val programCode: String,
    @SerializedName("programName")
    val programName: String,
    @SerializedName("subjectFieldHigherEduCode")
    val subjectFieldHigherEduCode: String,
    @SerializedName("subjectFieldHigherEduName")
    val subjectFieldHigherEduName: String,
    @SerializedName("subjectFieldVocationCode")
    val subjectFieldVocationCode: String,
    @SerializedName("subjectFieldVocationName")
    val subjectFieldVocationName: String,
    @SerializedName("subjectGroupCode")
    val subjectGroupCode: String,
    @SerializedName("subjectGroupName")
    val subjectGroupName: String,
    @SerializedName("subjectJobCode")
    val subjectJobCode: String,
    @SerializedName("subjectJobName")
    val subjectJobName: String,
    @SerializedName("subjectTypeCode")
    val subjectTypeCode: String,
    @SerializedName("subjectTypeName")
    val subjectTypeName: String,
    @SerializedName("studentNo")
    val studentNo: String,
    @SerializedName("submitDate")
    val submitDate: String,
    @SerializedName("rejectDate")
    val rejectDate: String,
    @SerializedName("cancelDate")
    val cancelDate: String,
    @SerializedName("approveDate")
    val approveDate: String,
    @SerializedName("cancelProcess")
    val cancelProcess: CancelProcess
) {
    // Reports the class as ContentResponse in its string form
    override fun toString(): String =
        "ContentResponse(academicYear=$academicYear, appNo=$appNo, appStatusCode=$appStatusCode" +
            ", appStatusName=$appStatusName, contractID=$contractID, contractStatusCode=$contractStatusCode" +
            ", curriculumCode=$curriculumCode, curriculumName=$curriculumName, eduSubLevelCode=$eduSubLevelCode" +
            ", eduSubLevelName=$eduSubLevelName, facultyCode=$facultyCode, facultyName=$facultyName" +
            ", instituteCode=$instituteCode, instituteName=$instituteName, loanAppID=$loanAppID" +
            ", productTypeCode=$productTypeCode, productTypeName=$productTypeName, programCode=$programCode" +
            ", programName=$programName, subjectFieldHigherEduCode=$subjectFieldHigherEduCode" +
            ", subjectFieldHigherEduName=$subjectFieldHigherEduName" +
            ", subjectFieldVocationCode=$subjectFieldVocationCode" +
            ", subjectFieldVocationName=$subjectFieldVocationName, subjectGroupCode=$subjectGroupCode" +
            ", subjectGroupName=$subjectGroupName, subjectJobCode=$subjectJobCode, subjectJobName=$subjectJobName" +
            ", subjectTypeCode=$subjectTypeCode, subjectTypeName=$subjectTypeName, studentNo=$studentNo" +
            ", submitDate=$submitDate, rejectDate=$rejectDate, cancelDate=$cancelDate" +
            ", approveDate=$approveDate, cancelProcess=$cancelProcess)"
}
