/*
 * Maps each Resource state from the upload-confirm flow onto DocumentUploadConfirmFragment.
 * Loading shows the loading indicator. Success navigates to the completion step and then dismisses
 * loading. An error dismisses loading and shows an alert built from the throwable's converted
 * description and result code.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment

class DocumentUploadConfirmObserver(
    private val fragment: DocumentUploadConfirmFragment,
) : StateObserver<Resource<*>?> {
    override fun onStateChanged(state: Resource<*>?) {
        // A null state, or any state other than the three handled ones, reaches the else branch
        // and changes nothing.
        when (state) {
            is Resource.Loading -> {
                fragment.showLoading()
            }

            is Resource.Success -> {
                fragment.navigateToComplete()

                // Dismiss loading dialog
                fragment.dismissLoading()
            }

            is Resource.Error -> {
                // Dismiss loading dialog
                fragment.dismissLoading()

                // Show error
                val error = state.throwable.toError()
                fragment.showAlert(
                    message = error.desc,
                    code = error.resultCode,
                    onConfirm = EmptyStringLambda
                )
            }

            else -> Unit
        }
    }
}
