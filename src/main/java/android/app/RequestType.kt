package android.app

/**
 * The kind of request a document upload belongs to: a payment postponement or a suspension
 * (SUSPENSION is the suspension's other name in the landing's code).
 */
enum class RequestType {
    POSTPONE,
    SUSPEND;

    companion object {
        val SUSPENSION = SUSPEND
    }
}
