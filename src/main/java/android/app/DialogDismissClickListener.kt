/*
 * On click, dismisses the dialog first, then runs its confirm action if one is set.
 */
package android.app

import android.view.View

class DialogDismissClickListener(val dialog: AlertDialogComponent) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
    dialog.config.actionClickConfirm?.run()
  }
}
