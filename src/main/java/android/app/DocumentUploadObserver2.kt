/*
 * Turns each Resource emission into UI changes on the upload confirmation fragment. Loading shows
 * a loader. Success opens the complete screen and then hides the loader. Error hides the loader
 * and shows an alert built from the throwable's converted code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment

class DocumentUploadObserver2(val fragment: DocumentUploadConfirmFragment) : androidx.lifecycle.Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.navigateToComplete()
                fragment.dismissLoading()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = resource.throwable.toError()
                // The confirm callback does nothing, so closing the alert leaves the user on this
                // fragment.
                fragment.showAlert(error.resultCode, error.desc, onConfirm = NoOpStringLambda3)
            }
        }
    }
}
