/*
 * Immutable value comparing equal when all four session fields match.
 */
package android.app

data class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)
