/*
 * Action callback that opens a VerifyDialog tagged verify_dialog, whose listener is a
 * ContractCancelHandler for the same loan contract fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

class VerifyDialogCallback(
    val fragment: LoanContractDetailFragment
) : AlertDialogComponent.ActionCallback {
    override fun run() {
        val dialog = VerifyDialog()
        dialog.listener = ContractCancelHandler(fragment)
        dialog.show(fragment.q(), "verify_dialog")
    }
}
