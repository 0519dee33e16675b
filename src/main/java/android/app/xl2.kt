/*
 * Holds the e-mail settings layout's root, its list and its cancel and submit buttons. The
 * companion's bind() looks each one up by id under the given view.
 */
package android.app

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The views of fragment_manage_email: the settings list, cancel and submit. */
class xl2(val root: View, val recyclerView: RecyclerView, val btnCancel: AppCompatButton, val btnSubmit: AppCompatButton) {
    companion object {
        /**
         * The view passed in must be the fragment_manage_email root, since recyclerView, btnCancel
         * and btnSubmit are searched for beneath it.
         */
        fun bind(view: View) = xl2(
            view,
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.btnCancel),
            view.findViewById(R.id.btnSubmit)
        )
    }
}
