package android.app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of item_loan_person_status: one party of the contract, its part and whether it has signed. */
class ItemLoanPersonStatusBinding(val root: View) {
    val tvName: TextView = root.findViewById(R.id.tvName)
    val tvPersonType: TextView = root.findViewById(R.id.tvPersonType)
    val tvStatus: TextView = root.findViewById(R.id.tvStatus)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemLoanPersonStatusBinding(inflater.inflate(R.layout.item_loan_person_status, parent, attach))
    }
}
