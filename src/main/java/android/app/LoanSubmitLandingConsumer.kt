package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import th.or.studentloan.app.R

class LoanSubmitLandingConsumer<T>(val fragment: LoanSubmitLandingFragment) : oj5<Unit> {

    override fun accept(t: Unit) {
        val a = fragment
        // An enabled cancel process routes to the refund channel; otherwise navigation follows the
        // status of the loan reference.
        if (a.getLoanAppViewModel().loanAppStatus.value?.cancelProcess.isFlagEnabled()) {
            val cancelProcess = a.getLoanAppViewModel().loanAppStatus.value?.cancelProcess
            // If the re-read value is null, nothing is navigated.
            if (cancelProcess != null)
                a.navigateTo(R.id.nextToLoanRefundChannel, m6.h(
                    "id" to a.getLoanAppViewModel().loanAppStatus.value?.contractId,
                    "type" to "contract",
                    "cancelProcess" to cancelProcess))
        } else {
            a.navigateTo(actionIdForStatus(a.loanReferenceNo))
        }
    }
}
