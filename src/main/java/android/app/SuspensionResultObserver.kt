/*
 * Drives the suspension detail screen from a Resource stream. Loading shows the indicator; success
 * hides it and finishes the activity; an error hides it and shows an alert whose code and message
 * come from the throwable converted by toError.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

class SuspensionResultObserver(val fragment: SuspensionDetailFragment) : androidx.lifecycle.Observer<Resource<Any?>> {

    override fun onChanged(result: Resource<Any?>) {
        when (result) {
            is Resource.Loading -> {
                fragment.showLoading()
            }

            is Resource.Success -> {
                fragment.dismissLoading()
                // Only success finishes the activity; after an error the screen stays open behind
                // the alert.
                fragment.finishActivity()
            }

            is Resource.Error -> {
                fragment.dismissLoading()

                val throwable = result.throwable

                val errorResponse = throwable.toError()

                fragment.showAlert(
                    code = errorResponse.resultCode,
                    message = errorResponse.desc,
                    onConfirm = NoopStringHandler
                )
            }
        }
    }
}
