/*
 * Maps each Resource state from the loan-sign flow onto the contract fragment: loading shows the
 * loading indicator, success opens the returned string in a browser and closes, and error shows an
 * alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractFragment

internal class LoanSignStateObserver(
    private val fragment: LoanSignContractFragment
) : StateObserver<Resource<String>> {

    /**
     * Both terminal branches dismiss the loading indicator first, so it does not stay on screen
     * after a result arrives.
     */
    override fun onStateChanged(state: Resource<String>) = with(fragment) {
        when (state) {
            is Resource.Loading -> showLoading()
            is Resource.Success -> {
                dismissLoading()
                openBrowser(state.data)
                // This runs after openBrowser, so the browser is launched before the screen
                // closes.
                finishActivity()
            }
            is Resource.Error -> {
                dismissLoading()
                // The throwable is converted to an error whose resultCode and desc fill the alert,
                // whose dismiss callback does nothing.
                val error = state.throwable.toError()
                showAlert(
                    code = error.resultCode,
                    message = error.desc
                ) { }
            }
        }
    }

}
