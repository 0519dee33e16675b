/*
 * When invoked, opens the fragment's district picker for this address state's dslProvince and
 * passes it a new LoanSubmitAddressCallback2 bound to the same fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class ProvinceSelectAction(
    val fragment: LoanSubmitAddressFragment,
    val binding: AddressState
) : () -> Unit {
    override fun invoke() {
        fragment.showDistrictPicker(
            binding.dslProvince,
            LoanSubmitAddressCallback2(
                fragment
            )
        )
    }
}
