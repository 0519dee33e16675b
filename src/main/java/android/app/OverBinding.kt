package android.app

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.valdenia.dsl.core.platform.widget.DslEditText
import com.valdenia.dsl.core.platform.widget.DslSelect
import com.valdenia.dsl.core.platform.widget.DslTextView
import th.or.studentloan.app.R

/**
 * The over-limit card (layout_disbursement_over): the credits still to study, the reason picked
 * from master data with its text, and the GPA.
 */
class OverBinding(
    val root: MaterialCardView,
    val gpa: DslEditText,
    val reason: DslEditText,
    val remainingCredit: DslEditText,
    val card: MaterialCardView,
    val selectReason: DslSelect,
    val tvAllowance: TextView,
    val tvRemainingCredit: DslTextView
) : mn {
    override fun a(): View = root

    companion object {
        /** Binds the card's views; a missing one throws, naming its id. */
        fun bind(view: View): OverBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val card = view as MaterialCardView
            return OverBinding(card, find(R.id.etGpa), find(R.id.etReason), find(R.id.etRemainingCredit), card,
                find(R.id.selectReason), find(R.id.tvAllowance), find(R.id.tvRemainingCredit))
        }
    }
}
