/*
 * Another AlertDialogComponent.ActionCallback whose run returns without doing anything.
 */
package android.app

import android.app.AlertDialogComponent.ActionCallback

class NoOpRetryCallback: ActionCallback {
    override fun run() = Unit
}
