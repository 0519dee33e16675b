package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment

class LoanContractConfirmObserver3(val fragment: LoanContractConfirmFragment) :
    Observer<String> {
    /**
     * The emitted string is ignored; each change refetches the contract by
     * contractViewModel.contractId.
     */
    override fun onValueChanged(value: String) {

        with(fragment.confirmViewModel) {
            getContractUseCase.execute(
                SingleParam(fragment.contractViewModel.contractId),
                LoanContractConfirmObserver(this)
            )
        }

    }
}
