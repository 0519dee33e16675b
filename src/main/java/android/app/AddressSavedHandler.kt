/*
 * Callback that ignores the chosen district and only refreshes the address form's next button.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

class AddressSavedHandler(private val fragment: EditCurrentAddressInfoFragment) : (DistrictInfo) -> Unit {
    override fun invoke(district: DistrictInfo) {
        EditCurrentAddressInfoFragment.updateNextButton(fragment)
    }
}
