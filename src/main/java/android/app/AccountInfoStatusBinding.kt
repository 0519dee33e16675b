/*
 * Binds the account card's root and fourteen children. Properties b to e are plain views bound to
 * the legal-status card, human-capital note, group-flag and legal-status layouts. Properties f to
 * o are text views bound, in order, to the ids from tvAccName to tvGraceFlag. Callers can only
 * toggle the four layouts as Views, and they write text into the ten text views.
 */
package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The account card of the account-info screen: names, status, grace and legal-status rows. */
class AccountInfoStatusBinding(
    val rootView: LinearLayout,
    val b: View,
    val c: View,
    val d: View,
    val e: View,
    val f: TextView,
    val g: TextView,
    val h: TextView,
    val i: TextView,
    val j: TextView,
    val k: TextView,
    val l: TextView,
    val m: TextView,
    val n: TextView,
    val o: TextView
) : mn {
    /**
     * Returns the card's root LinearLayout.
     */
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): AccountInfoStatusBinding {
            // The target type comes from each constructor parameter: b to e stay plain View, while
            // f to o are cast to TextView and fail with a ClassCastException if the view under the
            // id is another class.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The order of the ids must follow the parameters. Swapping two View or two TextView
            // lines still compiles but fills the wrong row.
            return AccountInfoStatusBinding(
                view as LinearLayout,
                find(th.or.studentloan.app.R.id.layoutLegalStatusCard),
                find(th.or.studentloan.app.R.id.layoutHumanCapitalNote),
                find(th.or.studentloan.app.R.id.layoutGroupFlag),
                find(th.or.studentloan.app.R.id.layoutLegalStatus),
                find(th.or.studentloan.app.R.id.tvAccName),
                find(th.or.studentloan.app.R.id.tvStuName),
                find(th.or.studentloan.app.R.id.tvHumanCapital),
                find(th.or.studentloan.app.R.id.tvGroupFlag),
                find(th.or.studentloan.app.R.id.tvLegalLastUpdate),
                find(th.or.studentloan.app.R.id.tvLegalStatus),
                find(th.or.studentloan.app.R.id.tvAccNo),
                find(th.or.studentloan.app.R.id.tvAccStatus),
                find(th.or.studentloan.app.R.id.tvLoanType),
                find(th.or.studentloan.app.R.id.tvGraceFlag)
            )
        }
    }
}
