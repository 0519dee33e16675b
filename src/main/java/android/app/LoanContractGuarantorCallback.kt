/*
 * Applies a relation picked for the guarantor: records it on the fragment, shows it in the
 * selector, then refreshes dependent visibility and the next button.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment

class LoanContractGuarantorCallback(private val fragment: LoanContractGuarantorFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(relation: MasterDataInfo) {
        fragment.selectedRelation = relation
        fragment.binding.guarantor.selectRelation.setItem(relation)
        fragment.updateOtherRelationVisibility(relation.code)
        fragment.updateNextButtonState()
    }
}
