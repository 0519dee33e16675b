/*
 * Refetches the loan application for each emitted id, but only while canNavigate is true; a null
 * id then throws at the !! assertion.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class LoanSubmitDetailObserver3(val fragment: LoanSubmitDetailFragment) : DataObserver<String?> {
   override fun onChanged(value: String?) {
      val loanAppId = value as String?
      if (fragment.canNavigate) {
         fragment.loanAppViewModel.fetchLoanApp(loanAppId!!)
      }
   }
}
