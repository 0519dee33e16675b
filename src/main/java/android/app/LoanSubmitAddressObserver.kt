/*
 * Handles the address submit result: Loading shows the loading dialog, Success closes it and
 * navigates to the address step 2 destination, and Error closes it and shows an alert whose
 * description falls back to an empty string when null.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment
import th.or.studentloan.app.R

class LoanSubmitAddressObserver(val fragment: LoanSubmitAddressFragment) : DataObserver<Resource<Boolean>> {
   override fun onChanged(value: Resource<Boolean>) {
      val resource = value
      if (resource is Resource.Loading) {
         fragment.showLoading()
      } else if (resource is Resource.Success) {
         fragment.dismissLoading()
         fragment.navigateTo(R.id.nextToLoanSubmitAddressStep2)
      } else if (resource is Resource.Error) {
         fragment.dismissLoading()
         val exception = resource.throwable.toError()
         fragment.showAlert(exception.resultCode, exception.description.orEmpty()) {
         }
      }
   }
}
