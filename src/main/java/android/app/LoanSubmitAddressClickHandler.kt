/*
 * Callback that ignores its message string and sends the address fragment back.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressClickHandler(private val fragment: LoanSubmitAddressFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.goBack()
    }
}
