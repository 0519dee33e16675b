/*
 * Wraps an inflated loan-history row and resolves each view by id during construction. Any root
 * view holding these ids works, not only one from inflate.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of item_loan_history: one finished application and, when money is to be returned, its payment part. */
class ItemLoanHistoryBinding(val root: View) {
    /**
     * Each lookup runs once, here. A missing id leaves null, which the declared non-null type
     * rejects at construction.
     */
    val tvEducation: TextView = root.findViewById(R.id.tvEducation)
    val tvAcademicYear: TextView = root.findViewById(R.id.tvAcademicYear)
    val tvEducationName: TextView = root.findViewById(R.id.tvEducationName)
    val tvAppId: TextView = root.findViewById(R.id.tvAppId)
    val tvStatus: TextView = root.findViewById(R.id.tvStatus)
    val tvProcessDateLabel: TextView = root.findViewById(R.id.tvProcessDateLabel)
    val tvProcessDate: TextView = root.findViewById(R.id.tvProcessDate)
    val layoutPayment: View = root.findViewById(R.id.layoutPayment)
    val tvCancelStatus: TextView = root.findViewById(R.id.tvCancelStatus)
    val tvDueDate: TextView = root.findViewById(R.id.tvDueDate)
    val tvTotal: TextView = root.findViewById(R.id.tvTotal)
    val buttonPayment: Button = root.findViewById(R.id.buttonPayment)

    companion object {
        // With attach true, inflate returns parent, so the binding would then wrap and search the
        // parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemLoanHistoryBinding(inflater.inflate(R.layout.item_loan_history, parent, attach))
    }
}
