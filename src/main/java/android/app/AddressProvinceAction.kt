/*
 * When invoked, opens the postal-code picker for the view state's province, reporting the choice
 * to ProvinceSelectedAction for this fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

internal class AddressProvinceAction(
    private val fragment: LoanSubmitAddressFragment,
    private val viewState: AddressViewState,
) : () -> Unit {

    override fun invoke() {
        fragment.showPostalCodePicker(viewState.dslProvince, ProvinceSelectedAction(fragment = fragment))
    }
}
