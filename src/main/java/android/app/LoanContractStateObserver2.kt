/*
 * Follows the account step's submit state. It shows loading while the submit is pending. On
 * success it dismisses loading and navigates to one of two step-2 destinations, picked by
 * firstLoad. On error it dismisses loading and shows an alert with the error's code and desc.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment
import th.or.studentloan.app.R

/** Moves on to the next contract step once the account step has been submitted. */
class LoanContractStateObserver2(val fragment: LoanContractAccountFragment) :
    Observer<Resource<Boolean>> {
  override fun onChanged(state: Resource<Boolean>) {
    when (state) {
      is Resource.Loading -> fragment.showLoading()
      is Resource.Success -> {
        fragment.dismissLoading()
        // The flag picks the step that requires a guarantor.
        if (fragment.firstLoad) {
          // If firstLoad is true, this goes to nextToLoanSubmitContractStep2. If it is false, it
          // goes to the NotRequireGuarantor variant.
          fragment.navigateTo(R.id.nextToLoanSubmitContractStep2)
        } else {
          fragment.navigateTo(R.id.nextToLoanSubmitContractStep2NotRequireGuarantor)
        }
      }
      is Resource.Error -> {
        fragment.dismissLoading()
        val error = state.throwable.toError()
        // onConfirm is empty, so confirming only closes the alert and nothing navigates.
        fragment.showAlert(
          code = error.resultCode,
          message = error.desc,
          onConfirm = {})
      }
    }
  }
}
