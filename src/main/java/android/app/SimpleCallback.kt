/*
 * Wraps a Kotlin lambda as an ActionCallback and runs it on every run call.
 */
package android.app

import android.app.AlertDialogComponent.ActionCallback

internal class SimpleCallback(
    private val callback: () -> Unit
): ActionCallback {

    override fun run() {
        callback()
    }
}
