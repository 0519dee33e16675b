/*
 * Runs when a MasterDataItem is picked. It stores the item as parentInfo and rebinds the
 * selectors, then sets studyTimes to the semesters whose academicYear equals the item's code.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class LoanSubmitAcademySelectAction(
    private val fragment: LoanSubmitAcademyFragment
) : Function1<MasterDataItem, Unit> {

    override fun invoke(p1: MasterDataItem) {
        fragment.academyViewModel.parentInfo = p1
        fragment.bindSelectors()
        with(fragment) {
            studyTimes = semesters.filter { it.academicYear == p1.code }
        }
    }

}
