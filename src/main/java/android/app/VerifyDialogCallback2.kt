package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class VerifyDialogCallback2(val fragment: LoanSubmitDetailFragment) : ActionCallback2.ActionCallback {

    override fun run() {
        val loanSubmitDetailFragment = this.fragment
        val verifyDialog = VerifyDialog()
        // The result handler is attached before the dialog is shown, so its outcome reaches this
        // fragment.
        verifyDialog.onVerified = VerifyDialogResultHandler(loanSubmitDetailFragment)
        verifyDialog.showDialog(loanSubmitDetailFragment.fragmentManagerForDialog(), "verify_dialog")
    }
}
