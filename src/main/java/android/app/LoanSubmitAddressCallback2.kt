/*
 * Ignores the chosen district and only asks the fragment to refresh its next button.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressCallback2(val fragment: LoanSubmitAddressFragment) : (DistrictInfo) -> Unit {
   override fun invoke(districtInfo: DistrictInfo) {
      fragment.updateNextButton()
   }
}
