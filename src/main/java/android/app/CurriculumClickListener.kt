/*
 * On click, this opens a searchable bottom sheet that lists the curriculums of the view model's
 * selected subject. The user's pick goes to a new LoanDataHandler.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class CurriculumClickListener(private val fragment: LoanSubmitAcademyFragment): View.OnClickListener {
    override fun onClick(view: View?) = fragment.run {
        // The flag is cleared before the sheet opens, so it is already false when the selection
        // callback runs.
        isInitialized = false
        // With no subject chosen, items is null. LoanDataHandler takes the pick.
        fragment.showCommonBottomSheet(
            id = R.string.education_curriculum_selection,
            list = academyViewModel.selectedSubject?.curriculumList,
            selected = academyViewModel.selectedLevel,
            isSearchEnable = true
        ) { selectedItem ->
            LoanDataHandler(fragment).invoke(selectedItem)
        }
    }
}
