/*
 * Ignores its string argument, copies the master-data view model's masterData into the academy
 * view model, then rebinds the fragment's selectors.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademySubmitCallback(val fragment: LoanSubmitAcademyFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.academyViewModel.masterData = fragment.masterDataViewModel.masterData
        fragment.bindSelectors()
    }

}
