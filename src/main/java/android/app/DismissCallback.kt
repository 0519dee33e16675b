/*
 * Clears the host fragment's dialogShown flag when the alert dialog's action runs.
 */
package android.app

class DismissCallback(private val host: DisbursementBaseFragment) : AlertDialogComponent.ActionCallback {

    override fun run() {
        host.dialogShown = false
    }
}
