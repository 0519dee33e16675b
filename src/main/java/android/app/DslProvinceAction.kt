/*
 * Opens the subdistrict picker for the view state's dslProvince and hands the picked result to a
 * LoanSubmitAddressCallback3 bound to the same fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class DslProvinceAction(private val fragment: LoanSubmitAddressFragment, private val binding: AddressViewState) : () -> Unit {
    override fun invoke() = fragment.showSubdistrictPicker(binding.dslProvince, LoanSubmitAddressCallback3(fragment))
}
