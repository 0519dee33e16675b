/*
 * Tracks a submission resource for the loan detail screen and shows loading while it runs. On
 * success it dismisses loading and finishes the host activity. On error it dismisses loading and
 * shows an alert from the mapped error's result code and description, with IgnoreStringLambda as
 * the confirm action.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class LoanSubmitDetailObserver2(
    private val fragment: LoanSubmitDetailFragment
) : Observer {
    override fun onStateChanged(resource: Any?) {
        when (val state = resource as Resource<o03>) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.finishActivity()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val ex = state.throwable.toError()
                fragment.showAlert(ex.resultCode, ex.desc, onConfirm = IgnoreStringLambda)
            }
        }
    }
}
