/*
 * Click listener that dismisses the dialog first, then runs the builder's action callback if one
 * is set.
 */
package android.app

import android.view.View

class DialogDismissClickListener3(
    private val dialog: DslAlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.builder.actionCallback?.run()
    }
}
