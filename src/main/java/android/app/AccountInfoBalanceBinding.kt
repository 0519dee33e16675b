/*
 * Binds the balance card's root LinearLayout and twelve text views. Properties b through m take,
 * in order, the ids listed in bind, from tvSummaryDate to tvAccumBillPrinciple, so the letter
 * alone says which row a property is. The binding only holds references; filling the texts is left
 * to its callers.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The balance card of the account-info screen: dates and amounts due, remaining and to pay off. */
class AccountInfoBalanceBinding(
    val rootView: LinearLayout,
    val b: TextView,
    val c: TextView,
    val d: TextView,
    val e: TextView,
    val f: TextView,
    val g: TextView,
    val h: TextView,
    val i: TextView,
    val j: TextView,
    val k: TextView,
    val l: TextView,
    val m: TextView
) : mn {
    /**
     * Returns the card's root LinearLayout.
     */
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AccountInfoBalanceBinding {
            // V is inferred from each constructor parameter, so every lookup here resolves to
            // TextView. A view of another class under one of these ids fails with a
            // ClassCastException at that argument.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root is cast rather than looked up, so bind must be handed the card's
            // LinearLayout itself; any other root fails the cast.
            return AccountInfoBalanceBinding(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.tvSummaryDate),
                find(th.or.studentloan.app.R.id.tvFirstPaymentDate),
                find(th.or.studentloan.app.R.id.tvInterestRemain),
                find(th.or.studentloan.app.R.id.tvIntPayOff),
                find(th.or.studentloan.app.R.id.tvLastDueDate),
                find(th.or.studentloan.app.R.id.tvLateCharge),
                find(th.or.studentloan.app.R.id.tvBalanceAmt),
                find(th.or.studentloan.app.R.id.tvPrincipleRemain),
                find(th.or.studentloan.app.R.id.tvTotalAmt),
                find(th.or.studentloan.app.R.id.tvGrandPayoff),
                find(th.or.studentloan.app.R.id.tvGrandPayoffLabel),
                find(th.or.studentloan.app.R.id.tvAccumBillPrinciple)
            )
        }
    }
}
