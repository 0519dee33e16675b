package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep2Fragment

/**
 * Observer for LoanSignContract operations
 * Handles UI updates based on resource state changes (Loading, Success, Error)
 */
class LoanSignContractObserver4(
    private val fragment: LoanSignContractStep2Fragment
) : xg<Resource<SignContractContent>> {

    /**
     * Any other state falls to the else branch and is ignored.
     */
    override fun a(resource: Resource<SignContractContent>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.binding.loading.toGone()

                // Store document information from successful response
                val signContractContent = resource.data
                // docID is stored as loanNumber and topicID as documentNumber; later steps read
                // these fields.
                fragment.loanNumber = signContractContent.docID
                fragment.documentNumber = signContractContent.topicID
            }
            is Resource.Error -> {
                // Loading is hidden on both success and error, so the spinner never stays up after
                // a result.
                fragment.binding.loading.toGone()

                val dslError = resource.throwable.toError()
                // The alert's positive button runs LoanSignStep2Callback with this fragment.
                fragment.showAlert(
                    dslError.resultCode,
                    dslError.desc,
                    onConfirm = LoanSignStep2Callback(fragment)
                )
            }
            else -> {}
        }
    }
}
