/*
 * Applies a chosen representative relationship: it stores the choice on the fragment, shows it in
 * the relation select, and has the fragment adjust the relation input using its code.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * Handles a selected representative relationship.
 */
class LoanSubmitResultHandler(
    private val fragment: LoanSubmitParentFragment
) : (MasterDataInfo) -> Unit {

    override fun invoke(it: MasterDataInfo) {

        fragment.representativeRelation = it

        with(fragment.binding.representative) {
            selectRelation.setItem(it)
            fragment.updateRelationInput(it.code)
        }

    }

}
