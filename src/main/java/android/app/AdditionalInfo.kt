/*
 * Groups optional occupation details, all null by default, including income, job data and nested
 * company, farming or business info.
 */
package android.app

data class AdditionalInfo(
    var occupationOther: String? = null,
    var annualIncome: Double? = null,
    var jobPosition: String? = null, // ตำแหน่ง
    var jobDescription: String? = null, // ลักษณะงาน
    var companyInfo: CompanyInfo? = null, //ข้อมูล บริษัท
    var agriculturalInfo: AgriculturalInfo? = null, // ข้อมูลอาชีพทำการเกษตร
    var ownBusinessInfo: OwnBusinessInfo? = null, // ข้อมูล รกอ.
)
