package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The receiving bank account: bank, number, name and branch (layout layout_loan_detail_bank_account). */
class BankAccountBinding(
    val rootView: LinearLayout,
    val tvBankName: TextView,
    val tvAccountNo: TextView,
    val tvAccountName: TextView,
    val tvBranchName: TextView
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): BankAccountBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BankAccountBinding(
                view as LinearLayout,
                find(R.id.tvBankName),
                find(R.id.tvAccountNo),
                find(R.id.tvAccountName),
                find(R.id.tvBranchName)
            )
        }
    }
}
