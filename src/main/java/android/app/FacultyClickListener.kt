/*
 * Opens the faculty bottom sheet on a click: it first clears the fragment's isInitialized flag,
 * then lists the fragment's faculties, passes the view model's selected institute and true, and
 * hands the pick to AcademyFilterCallback.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

/** The bachelor level's faculty selector: the institute's faculties; AcademyFilterCallback takes the pick. */
class FacultyClickListener(private val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.isInitialized = false
        fragment.showCommonBottomSheet(
            R.string.education_faculty_selection,
            fragment.faculties,
            fragment.academyViewModel.selectedInstitute,
            true,
            AcademyFilterCallback(fragment)
        )
    }
}
