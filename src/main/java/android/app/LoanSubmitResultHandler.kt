package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * Handles a selected representative relationship.
 */
class LoanSubmitResultHandler(
    private val fragment: LoanSubmitParentFragment
) : (MasterDataItem) -> Unit {

    override fun invoke(it: MasterDataItem) {

        // The choice is stored on the fragment, then the form and relation input receive the same
        // item and its code.
        fragment.selectedRepresentativeRelationship = it

        with(fragment.binding.personalForm) {
            relationshipInfo.setRelationship(it)
            fragment.updateRelationInput(it.code)
        }

    }

}
