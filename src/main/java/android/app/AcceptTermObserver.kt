/*
 * Reacts to state updates on the accept-terms screen: loading shows the spinner, success hides it
 * and goes home, and an error hides it and shows an alert. A value matching no branch is ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loginloading.AcceptTermConditionFragment

class AcceptTermObserver(
    private val fragment: AcceptTermConditionFragment
): StateObserver<Any> {

    override fun onStateChanged(data: Any) {
        fragment.run {
            when(data) {
                is Resource.Loading<*> -> showLoading()
                is Resource.Success<*> -> {
                    dismissLoading()
                    fragment.goToHome()
                }
                is Resource.Error -> {
                    dismissLoading()
                    // The throwable is turned into an error whose result code and description fill
                    // the alert, and NoOpStringAction2 is passed as its confirm action.
                    val error = data.throwable.toError()
                    showAlert(
                        error.resultCode,
                        error.desc,
                        onConfirm = NoOpStringAction2
                    )
                }
            }
        }
    }
}
