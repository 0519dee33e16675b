/*
 * Shows loan document download results on the fragment. Loading shows the spinner. Success hides
 * it and copies fields of the first required document into the view model and a label. Error hides
 * it and raises an alert.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandocument.LoanDocumentDownloadFragment

class LoanDocumentObserver2(private val fragment: LoanDocumentDownloadFragment) :
    Observer<Resource<out Any?>> {

    override fun onChanged(rs: Resource<out Any?>) {
        when (rs) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                // Success data is cast to a list of LoanRequireDocument and only element 0 is
                // read. Its form, topic id and static-form flag go to errorMessage, statusMessage
                // and completed; its document type name goes to the label.
                fragment.loanDocumentViewModel.errorMessage.value =
                    (rs.data as List<LoanRequireDocument>)[0].form.toString()
                fragment.loanDocumentViewModel.statusMessage.value =
                    (rs.data as List<LoanRequireDocument>)[0].topicId
                fragment.loanDocumentViewModel.completed.value =
                    (rs.data as List<LoanRequireDocument>)[0].formStaticFlag
                fragment.binding.tvDocumentLabel.text =
                    (rs.data as List<LoanRequireDocument>)[0].docTypeName
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // The alert shows the converted result code and description, and its confirm
                // action does nothing.
                val error = rs.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = {})
            }
        }
    }
}
