/*
 * Shows a common bottom sheet titled with the academic-year selection string, listing the
 * fragment's academicYearList with the view model's parentInfo as the current value;
 * LoanSubmitAcademySelectAction handles the pick.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

/** The academic-year selector: the years of the semesters loaded; LoanSubmitAcademySelectAction takes the pick. */
class AcademicYearClickListener(private val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
    /**
     * The clicked view is not read, so every click opens the same sheet from the fragment's
     * current list.
     */
    override fun onClick(view: View) {
        fragment.showCommonBottomSheet(
            R.string.education_academic_year_selection,
            fragment.academicYearList,
            fragment.academyViewModel.parentInfo,
            false,
            LoanSubmitAcademySelectAction(fragment)
        )
    }
}
