/*
 * Row click handler that navigates to the contract info screen, passing the contract's id and app
 * status code as bundle arguments.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractHistoryFragment
import th.or.studentloan.app.R

class ContractHistoryItemClick(val fragment: LoanSignContractHistoryFragment) : (ContractContent) -> Unit {
    override fun invoke(contract: ContractContent) {
        fragment.navigateTo(R.id.nextToLoanContractInfo, BundleHelper.bundleOf("contractId" to contract.contractId, "contractStatusCode" to contract.appStatusCode))
    }
}
