/*
 * Immutable value grouping a session's ids, index, event timestamp, data collection status, and
 * installation id and token.
 */
package android.app

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
)
