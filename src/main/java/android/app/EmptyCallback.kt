/*
 * Dialog action callback whose run does nothing and returns Unit.
 */
package android.app

import android.app.AlertDialogComponent.ActionCallback

class EmptyCallback : ActionCallback {

    override fun run() = Unit
}
