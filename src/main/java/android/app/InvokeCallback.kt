package android.app

/**
 * Adapts a plain lambda to ActionNotifier.ActionCallback; run only invokes it.
 */
class InvokeCallback(val callback: () -> Unit) : ActionNotifier.ActionCallback {
    override fun run() {
        callback.invoke()
    }
}
