/*
 * Holds the account-deletion success layout and its submit button; bind keeps the given view as
 * root, finds the button by id and implements no binding interface.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_delete_account_complete. */
class FragmentDeleteAccountCompleteBinding(val root: View, val btnSubmit: AppCompatButton) {
    companion object {
        fun bind(view: View) = FragmentDeleteAccountCompleteBinding(view, view.findViewById(R.id.btnSubmit))
    }
}
