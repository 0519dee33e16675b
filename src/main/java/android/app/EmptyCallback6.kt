package android.app

/**
 * ActionCallback whose run does nothing, for callers that require one.
 */
internal class EmptyCallback6: ActionCallback {

    override fun run() {
        // NO-OP
    }
}
