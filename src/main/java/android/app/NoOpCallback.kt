/*
 * Dialog action callback whose run does nothing when invoked.
 */
package android.app

class NoOpCallback : AlertDialogComponent.ActionCallback {
    override fun run() {
    }
}
