package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showCommonBottomSheet
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

class CurriculumClickListener(private val fragment: LoanSubmitAcademyFragment): View.OnClickListener {
    override fun onClick(view: View?) = fragment.run {
        // isInitialized is cleared before the sheet opens.
        isInitialized = false
        // With no curriculum group loaded, items is null. A pick that is not a Curriculum sets the
        // selected curriculum to null.
        fragment.showCommonBottomSheet(
            title = R.string.education_curriculum_selection,
            items = academyViewModel.curriculumGroup?.curriculums(),
            selectedItem = academyViewModel.selectedCurriculum,
            showCancelButton = true
        ) { selectedItem ->
            binding.layoutAcademy.selectedCurriculum = selectedItem as? Curriculum
        }
    }
}
