/*
 * Reacts to a contract id: a null or empty id hides the scroll view and shows the empty view, and
 * any other id runs the detail view model's loan contract use case to load that contract.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

class ContractIdObserver2(private val fragment: LoanContractDetailFragment) :
    xg<String?> {
    override fun a(contractId: String?) {
        if (contractId.isNullOrEmpty()) {
            fragment.binding.apply {
                scrollView.toGone()
                empty.toVisible()
            }
        } else {
            val viewModel = fragment.detailViewModel
            // The result goes to a LoanContractDetailObserver2 built on the same view model.
            viewModel.getLoanContractUseCase.execute(
                SingleParam(contractId),
                LoanContractDetailObserver2(viewModel)
            )
        }
    }
}
