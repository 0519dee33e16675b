/*
 * Copies the master-data academies into the academy view model, then rebinds the fragment's
 * selectors so they show that list.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademySelectionLambda(
    private val fragment: LoanSubmitAcademyFragment,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.academyViewModel.academies = fragment.masterDataViewModel.academies
        fragment.bindSelectors()
    }
}
