/*
 * Saves an entered postal code on the fragment and shows it in the bound text field. It then
 * re-evaluates the next button, after the code is stored.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class AddressTextHandler(private val fragment: LoanSubmitAddressFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.postalCode = code
        fragment.binding.e.b.b.text = code
        fragment.updateNextButton()
    }
}
