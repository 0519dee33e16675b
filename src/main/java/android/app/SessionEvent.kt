/*
 * Value holder that pairs an event type with session and application info and is compared field by
 * field.
 */
package android.app

class SessionEvent(
    val eventType: SessionEventType,
    val sessionData: SessionInfo,
    val applicationInfo: ApplicationInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionEvent) {
            return false
        }
        val event = other as SessionEvent
        // The event type is compared by identity, not equals, so only the same instance matches.
        if (eventType !== event.eventType) {
            return false
        }
        if (sessionData != event.sessionData) {
            return false
        }
        return if (applicationInfo != event.applicationInfo) {
            false
        } else true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31, as (type*31 + session)*31 +
        // application, which keeps equal events at equal hashes.
        var i = eventType.hashCode() * 31
        i = (sessionData.hashCode() + i) * 31
        return i + applicationInfo.hashCode()
    }

    override fun toString(): String {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ")"
    }
}
