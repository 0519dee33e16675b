/*
 * Handles a tap on a loan application history item by copying its IDs and status into the
 * fragment's view models, then opening the loan submit detail screen.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel
import com.valdenia.dsl.presentation.loanhistory.LoanHistoryFragment
import com.valdenia.dsl.presentation.loansubmit.viewmodel.LoanAppViewModel
import th.or.studentloan.app.R

internal class OpenLoanSubmitDetailAction(private val fragment: LoanHistoryFragment) :
    (LoanAppItemInfo) -> Unit {
    override fun invoke(info: LoanAppItemInfo) {
        fragment.appViewModel.appIdLiveData.value = info.loanAppId
        // Code, title and subtitle take the application ID, contract ID and status code.
        with(fragment.contractViewModel) {
            codeText.value = info.loanAppId
            titleText.value = info.contractId
            subtitleText.value = info.contractStatusCode
        }
        fragment.navigate(R.id.actionToLoanSubmitDetail)
    }
}
