/*
 * Picks the next screen from the loan submit landing page. When the loan app detail's
 * cancelProcess passes isFlagEnabled, it opens the refund channel with the contract id, the type
 * "contract" and that cancelProcess. Otherwise it navigates to whatever action actionIdForStatus
 * returns for the loan reference number.
 */
package android.app

import androidx.core.os.bundleOf
import com.valdenia.dsl.presentation.loansubmit.LoanSubmitLandingFragment
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class LoanSubmitLandingConsumer<T>(val fragment: LoanSubmitLandingFragment) : Consumer<Unit> {

    override fun accept(t: Unit) {
        val a = fragment
        if (a.loanAppViewModel.loanAppDetailLiveData.value?.cancelProcess.isFlagEnabled()) {
            val cancelProcess = a.loanAppViewModel.loanAppDetailLiveData.value?.cancelProcess
            // If cancelProcess is null here, nothing navigates at all.
            if (cancelProcess != null)
                a.navigateTo(R.id.nextToLoanRefundChannel, bundleOf(
                    "id" to a.loanAppViewModel.loanAppDetailLiveData.value?.contractId,
                    "type" to "contract",
                    "cancelProcess" to cancelProcess))
        } else {
            a.navigateTo(actionIdForStatus(a.loanReferenceNo))
        }
    }
}
