/*
 * Dismisses the dialog first, then runs its params' action if one is set.
 */
package android.app

import android.view.View

class DismissClickListener(private val dialog: DslAlertDialog2) : View.OnClickListener {
    override fun onClick(v: View): Unit {
        dialog.dismiss()
        dialog.params.action?.onAction()
    }
}
