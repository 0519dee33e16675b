/*
 * Tracks the loan submission request. Loading shows the loading indicator. Success hides it and
 * finishes the activity. Error hides it and shows an alert with IgnoreStringLambda as its confirm
 * action.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class LoanSubmitDetailObserver(
  private val fragment: LoanSubmitDetailFragment,
) : Observer {
  override fun onChanged(value: Any?) {
    // The raw Observer hands over Any?, so a null or non-Resource value makes this cast throw.
    val it = value as Resource<*>
    when (it) {
      is Resource.Loading -> fragment.showLoading()
      is Resource.Success -> {
        fragment.dismissLoading()
        fragment.finishActivity()
      }
      is Resource.Error -> {
        fragment.dismissLoading()
        val error = it.throwable.toError()
        fragment.showAlert(
          error.resultCode,
          error.desc,
          onConfirm = IgnoreStringLambda,
        )
      }
    }
  }
}
