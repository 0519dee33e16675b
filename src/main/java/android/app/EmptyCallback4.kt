/*
 * Supplies an ActionCallback whose run does nothing when the action fires.
 */
package android.app

import android.app.AlertDialogComponent.ActionCallback

class EmptyCallback4() : ActionCallback {
    override fun run() {
    }
}
