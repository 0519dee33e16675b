/*
 * Pairs a postponement status with a suspension status; neither may be null.
 */
package android.app

data class RequestStatus(
    val postponeStatus: PostponeDetail,
    val suspendStatus: SuspendDetail
)
