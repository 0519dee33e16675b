/*
 * Reacts to the OTP signing request. On Success it stores the returned SignDocumentInfo into the
 * view model's stateValue through k and then calls onOtpSuccess. On Error it passes the converted
 * error to handleError before it dismisses loading.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementOtpFragment

class LoanSignDisbursementOtpObserver(
  private val fragment: LoanSignDisbursementOtpFragment,
) : Observer<Resource<*>> {
  override fun onChanged(it: Resource<*>) {
    when (it) {
      is Resource.Loading -> fragment.showLoading()
      is Resource.Success -> {
        fragment.dismissLoading()
        fragment.signDisbursementViewModel.stateValue
          .k(it.data as SignDocumentInfo)
        fragment.onOtpSuccess("")
      }
      is Resource.Error -> {
        fragment.handleError(it.throwable.toError())
        fragment.dismissLoading()
      }
    }
  }
}
