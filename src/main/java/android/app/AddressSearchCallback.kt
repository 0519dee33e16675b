/*
 * Forwards an address search to the fragment's onAddressSearched handler; the query text itself is
 * not used.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class AddressSearchCallback(
    val fragment: LoanSubmitAddressFragment
) : (String) -> Unit {

    override fun invoke(query: String) {
        fragment.onAddressSearched()
    }
}
