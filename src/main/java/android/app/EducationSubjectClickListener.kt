/*
 * Opens a searchable bottom sheet of subject types on the academy loan screen, preselecting the
 * view model's current type; SubjectTypeSelectedAction handles the choice.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class EducationSubjectClickListener(
    val fragment: LoanSubmitAcademyFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The fragment's isInitialized flag is reset each time the sheet opens.
        fragment.isInitialized = false

        fragment.showCommonBottomSheet(
            id = R.string.education_subject_type_selection,
            list = fragment.subjectTypes,
            selected = fragment.academyViewModel.selectedType,
            isSearchEnable = true,
            onSelected = SubjectTypeSelectedAction(fragment)
        )
    }
}
