/*
 * Holds academic details as Gson reads them from JSON: sub-level, year and semester, class year,
 * institute and its province, subject group, faculty, higher-education field, curriculum, subject
 * type, vocational field and job, and program. Most items come as a code and name pair. Every
 * property is a nullable String, so a key missing from the payload becomes null and does not fail
 * the parse.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key equals its property name, so a property can be renamed in Kotlin without
 * breaking parsing as long as the annotation keeps the old key. As a data class it also gets
 * equals, hashCode, copy and componentN functions in declaration order, so reordering the
 * parameters changes what destructuring returns.
 */
data class AcademicInfoResponse2(
    /**
     *รหัสระดับ
     */
    @SerializedName("educationSubLevelCode") val educationSubLevelCode: String?,
    /**
     *ปีการศึกษา
     */
    @SerializedName("academicYear") val academicYear: String?,
    /**
     *ภาคการศึกษา
     */
    @SerializedName("semester") val semester: String?,
    /**
     *ชันปี
     */
    @SerializedName("classYearCode") val classYearCode: String?,
    /**
     *ชั้นปี
     */
    @SerializedName("classYearName") val classYearName: String?,
    /**
     *สถาบันการศึกษา
     */
    @SerializedName("instituteCode") val instituteCode: String?,
    /**
     *ชื่อสถาบันการศึกษา
     */
    @SerializedName("instituteName") val instituteName: String?,
    /**
     *อื่นๆ (ระบุ)
     */
    @SerializedName("instituteNameOther") val instituteNameOther: String?,
    /**
     *กลุ่มสาขาวิชา
     */
    @SerializedName("subjectGroupCode") val subjectGroupCode: String?,
    /**
     *กลุ่มสาขาวิชา
     */
    @SerializedName("subjectGroupName") val subjectGroupName: String?,
    /**
     *คณะ
     */
    @SerializedName("facultyCode") val facultyCode: String?,
    @SerializedName("facultyName") val facultyName: String?,
    /**
     *รหัสสาขาวิชา
     */
    @SerializedName("subjectFieldHigherEduCode") val subjectFieldHigherEduCode: String?,
    /**
     *สาขาวิชา
     */
    @SerializedName("subjectFieldHigherEduName") val subjectFieldHigherEduName: String?,
    /**
     *หลักสูตร
     */
    @SerializedName("curriculumCode") val curriculumCode: String?,
    /**
     *ชื่อหลักสูตร
     */
    @SerializedName("curriculumName") val curriculumName: String?,
    /**
     *ประเภทรายวิชา
     */
    @SerializedName("subjectTypeCode") val subjectTypeCode: String?,
    @SerializedName("subjectTypeName") val subjectTypeName: String?,
    /**
     *สาขาอาชีพ
     */
    @SerializedName("subjectFieldVocationCode") val subjectFieldVocationCode: String?,
    @SerializedName("subjectFieldVocationName") val subjectFieldVocationName: String?,
    @SerializedName("subjectJobCode") val subjectJobCode: String?,
    /**
     *อาชีพ
     */
    @SerializedName("subjectJobName") val subjectJobName: String?,
    /**
     *รหัสโปรแกรม
     */
    @SerializedName("programCode") val programCode: String?,
    /**
     *โปรแกรมที่ศึกษา
     */
    @SerializedName("programName") val programName: String?,
    /**
     *รหัสจังหวัด
     */
    @SerializedName("instituteProvinceCode") val instituteProvinceCode: String?,
    /**
     *จังหวัด
     */
    @SerializedName("instituteProvinceName") val instituteProvinceName: String?
) {

    // This replaces the generated toString, so it must be edited by hand whenever a property is
    // added. The text starts with AcademicInfoResponse, without the 2. A null property prints as
    // null, so a missing semester shows semester=null.
    override fun toString(): String =
        "AcademicInfoResponse(educationSubLevelCode=$educationSubLevelCode, academicYear=$academicYear" +
            ", semester=$semester, classYearCode=$classYearCode, classYearName=$classYearName" +
            ", instituteCode=$instituteCode, instituteName=$instituteName" +
            ", instituteNameOther=$instituteNameOther, subjectGroupCode=$subjectGroupCode" +
            ", subjectGroupName=$subjectGroupName, facultyCode=$facultyCode, facultyName=$facultyName" +
            ", subjectFieldHigherEduCode=$subjectFieldHigherEduCode" +
            ", subjectFieldHigherEduName=$subjectFieldHigherEduName, curriculumCode=$curriculumCode" +
            ", curriculumName=$curriculumName, subjectTypeCode=$subjectTypeCode" +
            ", subjectTypeName=$subjectTypeName, subjectFieldVocationCode=$subjectFieldVocationCode" +
            ", subjectFieldVocationName=$subjectFieldVocationName, subjectJobCode=$subjectJobCode" +
            ", subjectJobName=$subjectJobName, programCode=$programCode, programName=$programName" +
            ", instituteProvinceCode=$instituteProvinceCode" +
            ", instituteProvinceName=$instituteProvinceName)"
}
