/*
 * Groups education and current status with a report-required flag and an optional objective code.
 */
package android.app

data class ReportStatusInfo(
    val educationStatus: EducationStatusInfo,
    val requireReportStatus: Boolean,
    val currentStatus: CurrentStatusInfo?,
    val reportStatusObjectiveCode: String?
)
