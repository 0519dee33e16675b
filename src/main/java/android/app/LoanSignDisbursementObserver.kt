/*
 * Handles the state of a sign-disbursement request. Success expects a String, passes it to
 * openBrowser and then finishes the activity. An error shows an alert whose confirm action is
 * EmptyStringHandler4. Loading shows the loading indicator, and each result dismisses it first.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementFragment

class LoanSignDisbursementObserver(
    val fragment: LoanSignDisbursementFragment
) : Observer {

    override fun onStateChanged(t: Any?) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // A null or non-String payload makes this cast throw before finishActivity runs.
                fragment.openBrowser(t.data as String)
                fragment.finishActivity()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = EmptyStringHandler4
                )
            }
        }
    }
}
