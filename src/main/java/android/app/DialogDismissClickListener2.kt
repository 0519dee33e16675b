package android.app

import android.view.View

/**
 * Click listener that dismisses a dialog and optionally executes the callback when the button is clicked.
 */
class DialogDismissClickListener2(private val dialog: AlertDialogComponent) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is dismissed first. The binding callback runs only when one is set.
        dialog.dismiss()
        dialog.config.binding?.onClick()
    }
}
