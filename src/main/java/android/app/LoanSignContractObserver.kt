/*
 * Drives the sign-contract fragment from a Resource state. While pending it shows loading. On
 * success it opens a website and finishes the activity. On error it shows an alert with the
 * error's code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractFragment

class LoanSignContractObserver(
    private val fragment: LoanSignContractFragment,
) : StateObserver<Resource<*>> {
    override fun onStateChanged(it: Resource<*>) {
        when (it) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.run {
                    dismissLoading()
                    // The success payload must be a String; any other type makes this cast throw.
                    openWebsite(it.data as String)
                    // Called after openWebsite, and after loading is dismissed.
                    finishActivity()
                }
            }
            is Resource.Error -> {
                fragment.run {
                    dismissLoading()
                    // toError converts the throwable into an object whose resultCode and desc fill
                    // the alert.
                    val error = it.throwable.toError()
                    showAlert(error.resultCode, error.desc, onConfirm = EmptyStringHandler3)
                }
            }
        }
    }
}
