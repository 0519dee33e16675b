/*
 * On each Unit event, submits the fragment's contract with the "submit" action through the confirm
 * view model's submit use case, and a LoanContractConfirmObserver2 built on that view model
 * receives the result.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment
import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractConfirmViewModel
import io.reactivex.functions.Consumer

class LoanContractSubmitConsumer<T>(val fragment: LoanContractConfirmFragment) :
    Consumer<Unit> {

    override fun accept(t: Unit) {
        val fragment = fragment
        val model: LoanContractConfirmViewModel = fragment.confirmViewModel
        // The id is read when each event arrives, not at construction, so it follows the contract
        // view model's current state.
        val contractId: String = fragment.contractViewModel.contractId()

        model.submitLoanContractUseCase.execute(
            SubmitLoanContractParam(contractId, "submit"),
            LoanContractConfirmObserver2(model)
        )
    }
}
