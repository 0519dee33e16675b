/*
 * Callback that ignores the ProvinceGroup it receives and only asks the fragment to recompute its
 * next button.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressReloadLambda(
  private val fragment: LoanSubmitAddressFragment,
) : (ProvinceGroup) -> Unit {
  override fun invoke(addressInfo: ProvinceGroup) {
    fragment.updateNextButton()
  }
}
