/*
 * Ignores the chosen ProvinceGroup and only asks the address fragment to re-evaluate its next
 * button.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

class EditAddressCallback(private val fragment: EditCurrentAddressInfoFragment) : (ProvinceGroup) -> Unit {
    override fun invoke(it: ProvinceGroup) {
        EditCurrentAddressInfoFragment.updateNextButton(fragment)
    }
}
