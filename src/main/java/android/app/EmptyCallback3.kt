/*
 * Alert dialog action callback whose run() has no effect at all.
 */
package android.app

class EmptyCallback3 : AlertDialogComponent.ActionCallback{
    override fun run() {
        //Do nothing
    }
}
