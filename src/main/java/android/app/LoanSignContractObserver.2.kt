/*
 * Reacts to contract-loading states on the first contract-signing step. Loading shows the loading
 * view. Success stores the loaded contract in the contract view model and hides the loading view.
 * An error hides the loading view and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment

class LoanSignContractObserver(
    private val fragment: LoanSignContractStep1Fragment
) : Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                // The cast requires the success data to be a SignContractContent; any other type
                // throws ClassCastException.
                fragment.getContractViewModel().contractDetail.value =
                    it.data as SignContractContent
                fragment.binding.loading.toGone()
            }
            is Resource.Error<*> -> {
                fragment.binding.loading.toGone()
                val error = it.throwable.toError()
                // The alert shows the converted error's result code and description.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.getDescription(),
                    dismiss = LoanSignContractCallback(fragment)
                )
            }
        }
    }
}
