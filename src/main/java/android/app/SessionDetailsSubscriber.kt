/*
 * Contract for session-id receivers: each one gives its type and whether data collection is on,
 * and receives SessionDetails holding the session id.
 */
package android.app

interface SessionDetailsSubscriber {

  fun getSubscriberType() : SubscriberType

  val isDataCollectionEnabled: Boolean

  fun onSessionDetails(sessionDetails: SessionDetails)

  enum class SubscriberType {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
  }

  data class SessionDetails(val sessionId: String)
}
