package android.app

import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

class LoanDisbursementStep1Callback2(
    val fragment: LoanDisbursementStep1Fragment
) : Action2 {
    /**
     * Does nothing without disbursementData; throws if loanViewModel or skipSemesterUseCase is
     * null.
     */
    override fun run() { fragment.disbursementData?.let { (fragment.loanViewModel!!).also { vm -> vm.skipSemesterUseCase!!.execute(it.disbursementID, DisbursementViewModelSubscriber(vm)) } } }
}
