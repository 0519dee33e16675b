/*
 * Alert action that opens a new VerifyDialog in the detail fragment's child fragment manager, with
 * LoanSubmitDetailActionListener receiving its events, under the tag verify_dialog.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class VerifyDialogCallback2(val fragment: LoanSubmitDetailFragment) : AlertDialogComponent.ActionCallback {

    override fun run() {
        val loanSubmitDetailFragment = this.fragment
        val verifyDialog = VerifyDialog()
        verifyDialog.listener = LoanSubmitDetailActionListener(loanSubmitDetailFragment)
        verifyDialog.show(loanSubmitDetailFragment.childFragmentManager, "verify_dialog")
    }
}
