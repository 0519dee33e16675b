/*
 * When contract content arrives, stores the loan application id, contract id and status code in
 * the fragment's contract view model. It then navigates to the sign-contract destination.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractLandingFragment
import th.or.studentloan.app.R

class SignContractHandler(
    private val fragment: LoanSignContractLandingFragment, private val loanAppId: String
) : Function1<ContractContent, Unit> {
    override fun invoke(p1: ContractContent) {
        val viewModel = fragment.contractViewModel
        viewModel.setPersonInfo(loanAppId, p1.contractId, p1.appStatusCode)
        fragment.navigateTo(R.id.nextToLoanSignContract)
    }
}
