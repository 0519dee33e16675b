/*
 * Reacts to a changed contract id by asking the account view model's use cases for the loan
 * contract. Either branch wraps one id in an AddLoanContractRequest, and the result observer it
 * builds gets the account view model so results reach it.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class ContractIdObserver(private val fragment: LoanContractAccountFragment) : Observer<String?> {

    override fun onChanged(contractId: String?) {

        // Without a contract id, the contract is looked up by the loan application id
        if (fragment.contractViewModel.contractId().isEmpty()) {
            val model = fragment.accountViewModel
            // A null loan application id becomes an empty string, so the request is still sent.
            val loanAppId = fragment.contractViewModel.loanAppId.value ?: ""
            model.addLoanContractUseCase.execute(
                AddLoanContractRequest(loanAppId),
                ContractByLoanAppObserver(model)
            )
        } else {
            val model = fragment.accountViewModel
            model.getLoanContractUseCase.execute(
                AddLoanContractRequest(fragment.contractViewModel.contractId()),
                ContractByIdObserver(model)
            )
        }
    }
}
