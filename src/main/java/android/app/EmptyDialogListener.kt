/*
 * An AlertDialogListener whose invoke does nothing, for dialogs needing no action.
 */
package android.app

class EmptyDialogListener : AlertDialogListener {

    override fun invoke() = Unit
}
