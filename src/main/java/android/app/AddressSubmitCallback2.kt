/*
 * Ignores its string argument and asks the address fragment to refresh its next button.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class AddressSubmitCallback2(val fragment: LoanSubmitAddressFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.updateNextButton()
    }
}
