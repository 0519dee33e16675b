/*
 * Opens the shared bottom sheet for choosing a semester on the academy loan screen. The list comes
 * from the fragment's studyTimes, the view model's selected semester is preselected, and the
 * choice goes to AcademySelectionHandler.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class SemesterSelectionClickListener(private val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fragment's isInitialized flag is cleared before the sheet opens.
        fragment.isInitialized = false
        fragment.showCommonBottomSheet(
            id = R.string.education_semester_selection,
            list = fragment.studyTimes,
            selected = fragment.academyViewModel.selectedSemester,
            onSelected = AcademySelectionHandler(fragment)
        )
    }
}
