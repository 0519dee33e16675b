/*
 * Alert dialog action callback whose run does nothing when invoked.
 */
package android.app

class NoOpListener2 : AlertDialogComponent.ActionCallback {
    override fun run() = Unit
}
