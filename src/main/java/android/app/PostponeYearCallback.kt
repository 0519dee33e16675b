package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

/** A picked study time ("4 ปี"): kept as the view model's academicYear and shown. */
class PostponeYearCallback(private val fragment: LoanSubmitAcademyFragment) : (String) -> Unit {
    override fun invoke(year: String) {
        fragment.academyViewModel.academicYear = year
        fragment.bindSelectors()
    }
}
