package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment

/**
 * The generated contract document of step 1 (LoanSignContractObserver.2.kt's observer under the
 * name the screen creates it by): toggles the loading view, keeps the document in the contract
 * view model for signing, or shows the error with LoanSignContractCallback (back).
 */
class LoanSignContractResultObserver(
    private val fragment: LoanSignContractStep1Fragment
) : StateObserver<Resource<*>> {

    override fun onStateChanged(state: Resource<*>) {
        when (state) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                // The payload is cast to SignContractContent, so any other data type throws here
                // before the spinner is hidden.
                fragment.contractViewModel.contractDetail.value = state.data as SignContractContent
                fragment.binding.loading.toGone()
            }
            is Resource.Error -> {
                // The spinner is hidden first so it does not stay visible behind the alert.
                fragment.binding.loading.toGone()
                val error = state.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = LoanSignContractCallback(fragment)
                )
            }
        }
    }
}
