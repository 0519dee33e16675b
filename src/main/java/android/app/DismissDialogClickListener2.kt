/*
 * Click listener that dismisses the given bottom dialog on every click.
 */
package android.app

import android.view.View

class DismissDialogClickListener(val dialog: BottomDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
