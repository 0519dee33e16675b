package android.app

/**
 * Adapts a plain lambda to AlertDialogComponent.ActionCallback; run only invokes it.
 */
class InvokeCallback(val callback: () -> Unit) : AlertDialogComponent.ActionCallback {
    override fun run() {
        callback.invoke()
    }
}
