/*
 * Handles a chosen subject group on the academy fragment. It clears classYears and the view
 * model's status and class year, then selects the group's first status and loads class years for
 * its regularYear. Finally it shows the other-details layout and rebinds the selectors.
 */
package android.app

import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppAcademyViewModel

class AcademyDataLoadedHandler(private val fragment: LoanSubmitAcademyFragment) : (SubjectFieldVocation) -> Unit {
    override fun invoke(it: SubjectFieldVocation): Unit {
        val loanSubmitAcademyFragment = fragment
        loanSubmitAcademyFragment.classYears = emptyList<ClassYearItem>()
        val viewModel: LoanAppAcademyViewModel = fragment.academyViewModel
        viewModel.selectedGroup = it
        viewModel.selectedStatus = null
        viewModel.selectedClassYear = null
        if (it.subjectJobList.isNotEmpty()) {
            val subjectJob = it.subjectJobList[0]
            viewModel.selectedStatus = subjectJob
            viewModel.selectedClassYear = null
            viewModel.loadClassYears(subjectJob.regularYear)
        } else {
            // With an empty job list there is no status to pick, so the group is unset again.
            viewModel.selectedGroup = null
        }
        val layoutOther = fragment.binding.education.layoutOther
        layoutOther.toVisible()
        fragment.bindSelectors()
    }
}
