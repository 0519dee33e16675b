/*
 * Click handler that opens a bottom sheet of subject fields for the academy form, passing the
 * currently selected group and handing the pick to SubjectFieldVocationSelectedHandler.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class AcademyFieldClickListener(val fragment: LoanSubmitAcademyFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        this.fragment.isInitialized = false
        val educationLevel = this.fragment.academyViewModel.selectedType
        // Null when no education type has been selected yet.
        val list = educationLevel?.subjectFieldVocationList
        this.fragment.showCommonBottomSheet(
            R.string.education_subject_field_vocation_selection,
            list,
            this.fragment.academyViewModel.selectedGroup,
            true,
            SubjectFieldVocationSelectedHandler(this.fragment)
        )
    }
}
