package android.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import th.or.studentloan.app.R

/** The receiving account asked on step 1 (layout layout_disbursement_request_account): the bank, the number with its errors and check button, the holder's name and branch. */
class AccountBinding(
    val rootView: LinearLayout,
    val tvSubtitle: TextView,
    val tvBankName: TextView,
    val layoutBankAccount: LinearLayout,
    val edtAcctNo: EditText,
    val tvErrorAcctNo: TextView,
    val tvErrorInsertAcct: TextView,
    val buttonCheckAcctNo: Button,
    val tvAcctName: TextView,
    val edtAcctName: EditText,
    val edtBranch: EditText
) : mn {
    override fun a(): View = rootView

    companion object {
        /** Binds the views of [view] by id; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): AccountBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountBinding(
                view as LinearLayout,
                find(R.id.tvSubtitle),
                find(R.id.tvBankName),
                find(R.id.layoutBankAccount),
                find(R.id.edtAcctNo),
                find(R.id.tvErrorAcctNo),
                find(R.id.tvErrorInsertAcct),
                find(R.id.buttonCheckAcctNo),
                find(R.id.tvAcctName),
                find(R.id.edtAcctName),
                find(R.id.edtBranch)
            )
        }
    }
}
