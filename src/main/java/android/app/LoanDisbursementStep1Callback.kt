package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementStep1Callback(private val fragment: LoanDisbursementOverStep1Fragment) : Action2 {
    override fun run() {
        // Does nothing without an over request; otherwise skips its term.
        fragment.overRequest?.run {
            val model = fragment.loanViewModel
            model.skipSemesterUseCase.execute(disbursementID, DisbursementViewModelSubscriber(model))
        }
    }
}
