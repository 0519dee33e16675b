/*
 * Handles the Step 1 contract detail load: Loading shows the spinner, Success stores the
 * SignContractContent in signDisbursementViewModel.detailValue and hides the spinner, and Error
 * hides it and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment

class LoanSignDisbursementObserver4(val fragment: LoanSignDisbursementStep1Fragment) : DataObserver<Any?> {
   override fun onChanged(value: Any?) {
      val resource = value as Resource<*>?
      if (resource is Resource.Loading) {
         fragment.binding.loading.toVisible()
      } else if (resource is Resource.Success) {
         fragment.signDisbursementViewModel.detailValue.k(resource.data as SignContractContent)
         fragment.binding.loading.toGone()
      } else if (resource is Resource.Error) {
         fragment.binding.loading.toGone()
         val exception = resource.throwable.toError()
         fragment.showAlert(exception.resultCode, exception.desc) {
            // Confirming the alert leaves the step, since no detail is available to show.
            fragment.goBack()
         }
      }
   }
}
