package android.app

import android.view.View
import android.widget.Button
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The adjustment landing screen's binding (fragment_adjustment_landing): the loading view, the
 * card that offers a new request and the card of the request in process, with its status, dates,
 * amounts, number and reason.
 */
class FragmentAdjustmentLandingBinding(
    val root: View,
    val loading: View,
    val cardViewAdjustment: View,
    val buttonAdjustment: Button,
    val cardViewAdjustmentProcess: View,
    val tvAdjustmentStatus: TextView,
    val lastAdjustDeductDueLabel: TextView,
    val tvLastAdjustDeductDue: TextView,
    val tvDeductAmountLabel: TextView,
    val tvDeductAmount: TextView,
    val tvAdjustmentRequestNoLabel: TextView,
    val tvAdjustmentRequestNo: TextView,
    val tvRequestDateLabel: TextView,
    val tvRequestDate: TextView,
    val tvRemark: TextView,
    val lnAdjustmentWarningStateAfterProcess: View,
    val btnAdjustmentPrimaryAction: Button
) : mn {
    override fun a(): View = root

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        fun bind(view: View): FragmentAdjustmentLandingBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentAdjustmentLandingBinding(
                view, find(R.id.loading), find(R.id.cardViewAdjustment), find(R.id.buttonAdjustment),
                find(R.id.cardViewAdjustmentProcess), find(R.id.tvAdjustmentStatus), find(R.id.lastAdjustDeductDueLabel),
                find(R.id.tvLastAdjustDeductDue), find(R.id.tvDeductAmountLabel), find(R.id.tvDeductAmount),
                find(R.id.tvAdjustmentRequestNoLabel), find(R.id.tvAdjustmentRequestNo), find(R.id.tvRequestDateLabel),
                find(R.id.tvRequestDate), find(R.id.tvRemark), find(R.id.lnAdjustmentWarningStateAfterProcess),
                find(R.id.btnAdjustmentPrimaryAction)
            )
        }
    }
}
