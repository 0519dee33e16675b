package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The confirm screens' legal notice (layout layout_loan_submit_legal): tvInfo its text. */
class LegalBinding(val root: View, val tvInfo: TextView) : mn {
    override fun a(): View = root

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): LegalBinding = LegalBinding(
            view,
            view.findViewById(R.id.tvInfo)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvInfo))
        )
    }
}
