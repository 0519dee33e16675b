/*
 * Implements AlertDialogComponent.ActionCallback with a run that does nothing.
 */
package android.app

import android.app.AlertDialogComponent.ActionCallback

class NoOpCallback4: ActionCallback {
    override fun run() = Unit
}
