/*
 * Alert dialog action callback that does nothing when run.
 */
package android.app

class EmptyCallback2 : AlertDialogComponent.ActionCallback {
    override fun run() {}
}
