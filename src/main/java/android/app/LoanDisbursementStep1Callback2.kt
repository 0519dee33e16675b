package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class LoanDisbursementStep1Callback2(
    val fragment: LoanDisbursementStep1Fragment
) : ActionCallback.Callback {
    /**
     * Does nothing without disbursementInfo; throws if loanViewModel or skipSemesterUseCase is
     * null.
     */
    override fun run() { fragment.disbursementInfo?.let { (fragment.loanViewModel!!).also { vm -> vm.skipSemesterUseCase!!.execute(it.disbursementId, DisbursementViewModelSubscriber(vm)) } } }
}
