package android.app

import com.valdenia.dsl.presentation.edituserinfo.EditCurrentAddressInfoFragment

/** The sub-district picker's choice: Next is checked again. */
class rq3(private val fragment: EditCurrentAddressInfoFragment) : (RegionItem) -> Unit {
    override fun invoke(item: RegionItem) = EditCurrentAddressInfoFragment.updateNextButton(fragment)
}
