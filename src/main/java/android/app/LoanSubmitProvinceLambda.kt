/*
 * When invoked, opens the postal code picker for the captured province, with
 * AddressSubmitCallback2 receiving the result for this fragment.
 */
package android.app

import com.valdenia.dsl.core.platform.widget.DslProvince
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitProvinceLambda(val fragment: LoanSubmitAddressFragment, val province: DslProvince) : (() -> Unit) {
    override fun invoke() {
        fragment.showPostalCodePicker(province, AddressSubmitCallback2(fragment))
    }
}
