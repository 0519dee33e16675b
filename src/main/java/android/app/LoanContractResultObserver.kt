/*
 * Reacts to each contract submission state on the confirm fragment. Loading shows the indicator.
 * Success and error both dismiss it first, then success stores the contract and navigates onward,
 * while error shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment

import th.or.studentloan.app.R

class LoanContractResultObserver(private val fragment: LoanContractConfirmFragment) :
    androidx.lifecycle.Observer<Resource<LoanContract?>> {
    override fun onChanged(resource: Resource<LoanContract?>) {
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The stored value may be null, since the resource type allows a null contract.
                fragment.contractViewModel.contractLiveData.value = resource.data
                // The fragment's initialized flag picks the route: true leads to the completion
                // screen, and false leads to the other completion route.
                if (fragment.initialized) fragment.navigateTo(R.id.nextToLoanSubmitContractComplete)
                else fragment.navigateTo(R.id.nextToLoanSubmitContractCompleteNotRequireGuarantor)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                resource.throwable.toError().run {
                    fragment.showAlert(code = resultCode, message = desc, onConfirm = { })
                }
            }
        }
    }
}
