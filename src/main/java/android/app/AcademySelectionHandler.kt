/*
 * Records the chosen academy entry as the view model's selected semester, then rebinds the
 * fragment's selectors so the dropdowns reflect it.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademySelectionHandler(
    private val fragment: LoanSubmitAcademyFragment
) : Function1<AcademyEntry, Unit> {
    override fun invoke(entry: AcademyEntry) {
        fragment.academyViewModel.selectedSemester = entry
        fragment.bindSelectors()
    }
}
