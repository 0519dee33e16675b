package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of item_loan_cancel_history: when a contract was cancelled (or restored) and what was done. */
class ItemLoanCancelHistoryBinding(val root: View) {
    val tvProcessDate: TextView = root.findViewById(R.id.tvProcessDate)
    val tvCancelDetail: TextView = root.findViewById(R.id.tvCancelDetail)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemLoanCancelHistoryBinding(inflater.inflate(R.layout.item_loan_cancel_history, parent, attach))
    }
}
