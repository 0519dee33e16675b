/*
 * Zero-argument function that opens the fragment's province picker with the address state's
 * dslProvince and a LoanSubmitAddressReloadLambda bound to the same fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class ProvinceSelectLambda(val fragment: LoanSubmitAddressFragment, val addressState: AddressState) : Function0<Unit> {
    override fun invoke() {
        val province = addressState.dslProvince
        fragment.showProvincePicker(province, LoanSubmitAddressReloadLambda(fragment))
    }
}
