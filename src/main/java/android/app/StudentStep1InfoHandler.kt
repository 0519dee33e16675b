/*
 * Applies a chosen academy filter on step one of the student status report. When an academy is
 * already selected, it clears the class year, institute and semester, then requests semesters for
 * that filter's display text and the academy. Either way, it shows the choice and refreshes the
 * next-button state.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

class StudentStep1InfoHandler(private val fragment: ReportStatusStudentStep1Fragment) : Function1<MasterDataInfo, Unit> {
  override fun invoke(item: MasterDataInfo) {
    fragment.academyViewModel.selectedAcademyFilter = item
    val academy = fragment.academyViewModel.selectedAcademy
    if (academy != null) {
      val typeName = fragment.academyViewModel.selectedAcademyFilter?.display ?: ""
      fragment.academyViewModel.apply {
        selectedAcademy = academy
        selectedClassYear = null
        selectedInstitute = null
        selectedSemester = null
      }
      fragment.academyViewModel.listSemesterUseCase.execute(
        AcademyParam(
          typeName,
		  academy.shortDesc ?: "",
          academy.code ?: "",
        ),
        ReportStatusAcademyObserver(fragment.academyViewModel)
      )
    }
    fragment.binding.selectAcademicYear.setText(item.display)
    fragment.updateNextButtonState()
  }
}
