package android.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import th.or.studentloan.app.R

/**
 * The receiving bank account as the contract's account step edits it: the bank chosen from a
 * sheet, the account number with its check button and error, the account name and branch.
 */
class BankAccountFormBinding(
    val selectBank: View,
    val viewSelectedContract: TextView,
    val layoutBankAccount: View,
    val edtAcctNo: EditText,
    val tvErrorAcctNo: TextView,
    val buttonCheckAcctNo: Button,
    val edtAcctName: EditText,
    val edtBranchName: EditText
) {
    companion object {
        /** Binds the views of [view] by id; a missing one throws. */
        @JvmStatic
        fun bind(view: View): BankAccountFormBinding = BankAccountFormBinding(
            view.findViewById(R.id.selectBank),
            view.findViewById(R.id.viewSelectedContract),
            view.findViewById(R.id.layoutBankAccount),
            view.findViewById(R.id.edtAcctNo),
            view.findViewById(R.id.tvErrorAcctNo),
            view.findViewById(R.id.buttonCheckAcctNo),
            view.findViewById(R.id.edtAcctName),
            view.findViewById(R.id.edtBranchName)
        )
    }
}
