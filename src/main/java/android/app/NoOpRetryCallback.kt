package android.app

/**
 * An ActionCallback whose run does nothing when invoked.
 */
class NoOpRetryCallback: ActionCallback {
    override fun run() = Unit
}
