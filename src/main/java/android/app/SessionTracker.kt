/*
 * Builds a session id once from the UUID source, with dashes removed and letters lowercased, and
 * tracks an event index that starts at -1.
 */
package android.app

import java.util.UUID

internal class SessionTracker(
    private val timeProvider: Clock2,
    private val uuidGenerator: () -> UUID = UuidGenerator
) {
    val sessionId: String = generateSessionId()
    var eventIndex: Int = -1
    lateinit var currentSession: SessionDetails

    private fun generateSessionId(): String {
        return uuidGenerator().toString().replace("-", "").lowercase()
    }
}
