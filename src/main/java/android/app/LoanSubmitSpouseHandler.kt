package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/** The parents' marital status picked in the spouse card: kept as spouseRelation and shown in the select. */
class LoanSubmitSpouseHandler(private val fragment: LoanSubmitParentFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(item: MasterDataInfo) {
        fragment.spouseRelation = item
        fragment.binding.spouse.selectSpouse.setItem(item)
    }
}
