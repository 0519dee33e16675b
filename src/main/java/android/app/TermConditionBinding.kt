package android.app

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of fragment_accept_term_condition: the terms text and the accept and decline buttons. */
class TermConditionBinding(
    val root: View,
    val tvContent: TextView,
    val btnAccept: AppCompatButton,
    val btnNotAccept: AppCompatButton
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View) = TermConditionBinding(
            view,
            view.findViewById(R.id.tvContent),
            view.findViewById(R.id.btnAccept),
            view.findViewById(R.id.btnNotAccept)
        )
    }
}
