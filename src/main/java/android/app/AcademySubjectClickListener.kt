/*
 * When the view is clicked, opens a bottom sheet listing the subject jobs of the selected group,
 * with the selected status passed along. The user's pick is handed to CurriculumResultHandler2.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class AcademySubjectClickListener(
    val fragment: LoanSubmitAcademyFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.isInitialized = false
        // The group is nullable, so when no group is selected a null list is what reaches the
        // bottom sheet.
        val group = fragment.academyViewModel.selectedGroup
        fragment.showCommonBottomSheet(
            R.string.education_subject_job_selection,
            group?.subjectJobList,
            fragment.academyViewModel.selectedStatus,
            true,
            CurriculumResultHandler2(fragment)
        )
    }
}
