/*
 * Ignores the chosen ProvinceGroup and only makes the fragment recompute its next button through
 * updateNextButton.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class RefreshAddressLambda(private val fragment: LoanSubmitAddressFragment) : Function1<ProvinceGroup, Unit> {
    override fun invoke(item: ProvinceGroup) {
        fragment.updateNextButton()
    }
}
