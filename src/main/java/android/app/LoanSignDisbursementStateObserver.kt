/*
 * Turns the disbursement request's Resource states into UI. Loading shows a spinner. Success opens
 * the returned website and then finishes the activity. An error shows an alert built from the
 * converted throwable, with EmptyStringHandler4 as its confirm action.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementFragment

class LoanSignDisbursementStateObserver(private val fragment: LoanSignDisbursementFragment) :
    Observer {

    override fun onStateChanged(value: Any?) {
        // Any value that is not a Resource makes this cast throw ClassCastException.
        value as Resource<*>
        when (value) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The success payload must be a non-null String, or this cast throws. The website
                // opens before the activity finishes.
                fragment.openWebsite(value.data as String)
                fragment.finishActivity()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val exception = value.throwable.toError()
                fragment.showAlert(
                    code = exception.resultCode,
                    message = exception.desc,
                    onConfirm = EmptyStringHandler4
                )
            }
        }
    }
}
