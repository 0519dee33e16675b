/*
 * Opens a bottom sheet listing the selected level's regular years, each followed by the localized
 * postpone-year label. The view model's academic year is passed as the current choice, and the
 * pick is handed to PostponeYearCallback.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class AcademyPostponeClickListener(
    private val fragment: LoanSubmitAcademyFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.isInitialized = false
        val level = fragment.academyViewModel.selectedLevel
        val options = level?.regularYears?.map {
            "$it ${fragment.getString(R.string.request_postpone_year)}"
        }
        // A null level or a null year list leaves options null, so no sheet is shown.
        options?.let {
            fragment.showCommonBottomSheet(
                R.string.please_select,
                it,
                fragment.academyViewModel.academicYear,
                PostponeYearCallback(fragment)
            )
        }
    }
}
