package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

class LoanDisbursementStep1Callback(private val fragment: LoanDisbursementOverStep1Fragment) : AlertDialogComponent.Action2 {
    override fun run() {
        // Does nothing without an over request; otherwise executes disbursement for its id.
        fragment.overRequest?.run {
            val model = fragment.loanViewModel
            model.disbursementUseCase.execute(disbursementId, LoanDisbursementObserver(model))
        }
    }
}
