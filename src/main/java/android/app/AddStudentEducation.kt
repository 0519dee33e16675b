/*
 * Holds a report status ID, an optional report status number and the current status.
 */
package android.app

data class AddStudentEducation(
    val reportStatusID: String,
    val reportStatusNo: String?,
    val currentStatus: String,
)
