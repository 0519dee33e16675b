package android.app

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/** The borrower's answers to the loan's qualification questions (layout layout_loan_detail_rule). */
class RuleBinding(
    val rootView: LinearLayout,
    val rvQuestions: RecyclerView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): RuleBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return RuleBinding(
                view as LinearLayout,
                find(R.id.rvQuestions)
            )
        }
    }
}
