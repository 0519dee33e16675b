/*
 * Opens the class-year bottom sheet for the academy fragment with its classYears and the view
 * model's current pick, and hands the chosen year to an AcademyPlanSelectionHandler for the same
 * fragment.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class AcademyYearClickListener(private val fragment: LoanSubmitAcademyFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            // Cleared before the sheet opens; validateForm is then called in this same click,
            // after showCommonBottomSheet returns.
            isInitialized = false
            showCommonBottomSheet(
                id = R.string.education_class_year_selection,
                list = classYears,
                selected = academyViewModel.selectedClassYear,
                onSelected = AcademyPlanSelectionHandler(fragment),
            )
            validateForm()
        }
    }
}
