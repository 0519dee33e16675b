package android.app

/**
 * Alert action whose run does nothing, for buttons that need no follow-up.
 */
class NoOpListener : AlertDialogComponent.ActionCallback {
    override fun run() {
    }
}
