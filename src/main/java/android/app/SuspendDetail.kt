/*
 * Suspension flags plus an optional personal status, active request and history list.
 */
package android.app

data class SuspendDetail(
    val gracePeriod: Boolean,
    val requirePersonalReport: Boolean,
    val personalRequireStatus: String?,
    val activeRequest: ActiveRequest?,
    val history: List<SuspendHistory>?,
)
