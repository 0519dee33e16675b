/*
 * Opens a searchable institute bottom sheet on the academy loan form. It preselects the view
 * model's current academy and passes the pick to LoanSubmitAcademyResultAction.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class InstituteClickListener(private val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            // Cleared so that later academy loads show the loading dialog instead of restoring
            // saved choices.
            isInitialized = false
            showCommonBottomSheet(
                id = R.string.education_institute_selection,
                list = institutes,
                selected = academyViewModel.selectedAcademy,
                isSearchEnable = true,
                onSelected = LoanSubmitAcademyResultAction(this)
            )
        }
    }
}
