/*
 * Inflates a signed-contract history row, casts its root to LinearLayout and finds the detail
 * button, divider and texts by id in one step.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import th.or.studentloan.app.R

/** The views of item_loan_sign_contract_history: one contract of the signed-contract history. */
class ItemLoanSignContractHistoryBinding(
    val root: LinearLayout,
    val btnDetail: AppCompatButton,
    val divider: View,
    val tvContractNo: TextView,
    val tvDate: TextView,
    val tvEducationLevel: TextView,
    val tvName: TextView,
    val tvStatus: TextView
) : mn {
    /**
     * Returns the inflated LinearLayout.
     */
    override fun a(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemLoanSignContractHistoryBinding {
            // The cast needs the layout root to be a LinearLayout. With attach true, inflate
            // returns parent instead, so parent must then be one or a ClassCastException is
            // thrown.
            val view = inflater.inflate(R.layout.item_loan_sign_contract_history, parent, attach) as LinearLayout
            return ItemLoanSignContractHistoryBinding(
                view, view.findViewById(R.id.btnDetail), view.findViewById(R.id.divider),
                view.findViewById(R.id.tvContractNo), view.findViewById(R.id.tvDate),
                view.findViewById(R.id.tvEducationLevel), view.findViewById(R.id.tvName),
                view.findViewById(R.id.tvStatus)
            )
        }
    }
}
