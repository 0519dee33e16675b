/*
 * Opens the education-level bottom sheet with the academy fragment's educationSubLevels and the
 * view model's personalInfo, and hands the choice to AcademySelectionAction.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class EducationClickListener(private val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
    override fun onClick(view: View): Unit {
        val loanSubmitAcademyFragment: LoanSubmitAcademyFragment = fragment
        // While this flag is false, AcademyStateObserver uses showLoading and dismissLoading and
        // skips restoring the saved class year.
        loanSubmitAcademyFragment.isInitialized = false
        val educationList = loanSubmitAcademyFragment.educationSubLevels
        loanSubmitAcademyFragment.showCommonBottomSheet(R.string.education_level_selection, educationList, loanSubmitAcademyFragment.academyViewModel.personalInfo, onSelected = AcademySelectionAction(loanSubmitAcademyFragment))
    }
}
