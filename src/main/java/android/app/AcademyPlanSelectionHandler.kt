/*
 * Stores the picked class-year item on the academy view model, then rebinds the fragment's
 * selectors so they show it.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademyPlanSelectionHandler(private val fragment: LoanSubmitAcademyFragment) : (ClassYearItem) -> Unit {
    override fun invoke(item: ClassYearItem) {
        fragment.academyViewModel.selectedClassYear = item
        fragment.bindSelectors()
    }
}
