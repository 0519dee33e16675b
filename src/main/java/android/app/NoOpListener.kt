package android.app

/**
 * Alert action whose run does nothing, for buttons that need no follow-up.
 * Declares no members of its own, so its behaviour is the alert action's.
 */
class NoOpListener : AlertDialogComponent.ActionCallback {
    override fun run() {
    }
}
