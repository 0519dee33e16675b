/*
 * Opens a bottom sheet for picking an education program from the fragment's programs, preselecting
 * the view model's current option and passing the result to a CurriculumResultHandler for the same
 * fragment.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class EducationProgramClickListener(private val fragment: LoanSubmitAcademyFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is reset on every click, before the sheet is shown.
        fragment.isInitialized = false
        fragment.showCommonBottomSheet(
            R.string.education_program_selection,
            fragment.programs,
            fragment.academyViewModel.selectedOption,
            true,
            CurriculumResultHandler(fragment)
        )
    }
}
