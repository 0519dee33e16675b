/*
 * A report-status record in which only reportStatusNo and processDate may be null.
 */
package android.app

data class StudentEducationStatus(
    val reportStatusID: String,
    val reportStatusNo: String?,
    val currentStatus: String,
    val processDate: String?
)
