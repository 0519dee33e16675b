package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

/**
 * The contract made for the application (when the landing had none): keeps its id for the steps
 * and loads it, so the step shows it as it would a draft; an error is told.
 */
class ContractResultObserver(private val fragment: LoanContractAccountFragment) : Observer<Resource<LoanContract?>> {
    override fun onChanged(value: Resource<LoanContract?>) {
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                val contract = value.data ?: return
                fragment.contractViewModel.codeText.value = contract.contractId
                fragment.accountViewModel.getLoanContractUseCase.execute(
                    AddLoanContractRequest(contract.contractId),
                    ContractByIdObserver(fragment.accountViewModel)
                )
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val e = value.throwable.toError()
                fragment.showAlert(e.resultCode, e.desc) {}
            }
        }
    }
}
