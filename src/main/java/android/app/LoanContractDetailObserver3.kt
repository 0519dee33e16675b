/*
 * Reacts to Resource states for the loan contract detail screen. Loading shows the indicator.
 * Success hides it and finishes the activity. Error hides it and shows an alert. Any other value
 * is ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

// Observer
class LoanContractDetailObserver3(
        private val fragment: LoanContractDetailFragment
) : Observer {
    override fun onStateChanged(value: Any?) {
        when (value) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }

            is Resource.Success<*> -> {
                fragment.dismissLoading()
                fragment.finishActivity()
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // toError supplies the resultCode and desc shown in the alert, and the trailing
                // lambda is an empty callback.
                val ex = value.throwable.toError()
                fragment.showAlert(
                        code = ex.resultCode,
                        message = ex.desc
                ) {}
            }
        }
    }
}
