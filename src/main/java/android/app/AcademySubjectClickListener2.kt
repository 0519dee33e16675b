/*
 * On click, clears the fragment's isInitialized flag and opens a searchable bottom sheet of the
 * selected institute's subject groups, with the current subject preselected. The choice is handed
 * to SubjectPickerAction. With no institute selected, the list passed is null.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

internal class AcademySubjectClickListener2(
    private val fragment: LoanSubmitAcademyFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.isInitialized = false
        fragment.showCommonBottomSheet(
            id = R.string.education_subject_field_higher_selection,
            selected = fragment.academyViewModel.selectedSubject,
            list = fragment.academyViewModel.selectedInstitute?.subjectGroups,
            isSearchEnable = true,
            onSelected = SubjectPickerAction(fragment = fragment),
        )
    }
}
