/*
 * Takes the chosen item, stores it as the fragment's selected spouse occupation, then shows it in
 * the spouse occupation selector.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment

class PersonalInfoCallback(
    private val fragment: LoanSubmitPersonalFragment
) : Function1<MasterDataItem, Unit> {

    override fun invoke(item: MasterDataItem) {
        fragment.selectedSpouseOccupation = item
        fragment.binding.spouseInfo.occupationSelector.setSelectedItem(item)
    }
}
