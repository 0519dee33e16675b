/*
 * Holds an education status code, optional academic details and dates, and who last reported it.
 */
package android.app

data class EducationStatusInfo(
    val educationStatusCode: String,
    val academicInfo: AcademicInfo?,
    val effectiveDate: String?,
    val graduateDate: String?,
    val lastReportStatusDate: String,
    val lastReportStatusBy: String,
)
