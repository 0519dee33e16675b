package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

class VerifyDialogCallback(
    val fragment: LoanContractDetailFragment
) : AlertDialogComponent.Action2 {
    override fun run() {
        val dialog = VerifyDialog()
        // The listener is set before show, so results reach the fragment.
        dialog.resultListener = VerifyResultListener(fragment)
        dialog.show(fragment.q(), "verify_dialog")
    }
}
