package android.app

/** The account's open postponement and suspension requests; a null status means none. */
data class RequestSummary(
    val postponeStatus: PostponeStatus2?,
    val suspendStatus: SuspendStatus?
)
