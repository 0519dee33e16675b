/*
 * Dialog action callback whose run does nothing when triggered.
 */
package android.app

import android.app.AlertDialogComponent.ActionCallback

internal class EmptyCallback6: ActionCallback {

    override fun run() {
        // NO-OP
    }
}
