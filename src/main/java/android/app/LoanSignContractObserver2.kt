/*
 * Renders a Resource on the contract detail fragment. Loading shows the spinner. Success hides it
 * and fills the bank account, contract type, guarantor and document sections from one
 * ContractInfo. Error hides the spinner and scroll view, shows the empty view and raises an alert
 * with the error's code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontracthistory.LoanSignContractDetailFragment

class LoanSignContractObserver2(val fragment: LoanSignContractDetailFragment) : xg<Any?> {
    override fun a(t: Any?) {
        when (val resource = t as Resource<*>) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                // The cast assumes a Success carries a ContractInfo, and any other payload throws
                // ClassCastException.
                val contractInfo = resource.data as ContractInfo

                fragment.bindBankAccount(fragment.binding.account, contractInfo, true)

                fragment.bindContractType(fragment.binding.sign, contractInfo)

                fragment.bindGuarantorInfo(fragment.binding.guarantor, contractInfo.guarantorInfo, true)

                // The document list gets a LoanSignContractDetailHandler bound to this same
                // fragment.
                fragment.bindDocumentList(fragment.binding.rvLoanContractDocType, contractInfo.document, LoanSignContractDetailHandler(fragment))
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                fragment.binding.scrollView.toGone()
                fragment.binding.empty.toVisible()

                val dslError = resource.throwable.toError()

                // The alert's confirm callback is empty, so dismissing it leaves the empty view
                // showing.
                fragment.showAlert(
                        code = dslError.resultCode,
                        message = dslError.desc,
                        onConfirm = {}
                )
            }
        }
    }
}
