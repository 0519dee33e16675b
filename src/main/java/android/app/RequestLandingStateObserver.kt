/*
 * Tracks the postpone-info request on the request landing screen. It shows a loading dialog while
 * pending and an alert on error. On success it hands the data to the loan-detail view model and
 * then navigates to document upload.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.request.RequestLandingFragment
import th.or.studentloan.app.R

class RequestLandingStateObserver(
  private val fragment: RequestLandingFragment
) : Observer {
  override fun onStateChanged(it: Any?) {
    (it as Resource<PostponeInfo>).run {
      when (this) {
        is Resource.Loading -> fragment.showLoading()
        is Resource.Success -> {
          // Both the success and error states dismiss the loading dialog shown for Loading.
          fragment.dismissLoading()
          fragment.loanDetailViewModel.requestPostpone(data)
          fragment.navigate(R.id.nextToPostponeDocumentUpload)
        }
        is Resource.Error -> {
          fragment.dismissLoading()
          val error: DslException = throwable.toError()
          fragment.showAlert(error.resultCode, error.desc, onConfirm = { })
        }
      }
    }
  }
}
