/*
 * Observer that, on any new String value, reloads the loan contract for the fragment's current
 * contract id, reporting through LoanContractConfirmObserver bound to the confirm view model.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment
import androidx.lifecycle.Observer

class LoanContractConfirmObserver3(val fragment: LoanContractConfirmFragment) :
    Observer<String> {
    override fun onChanged(value: String) {

        with(fragment.confirmViewModel) {
            getLoanContractUseCase.execute(
                SingleParam(fragment.contractViewModel.contractId()),
                LoanContractConfirmObserver(this)
            )
        }

    }
}
