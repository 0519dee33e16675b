/*
 * Loads the institute list for the academy form and, when the fragment is already initialized,
 * restores the saved academic selections from the loan application. Before initialization it uses
 * the loading dialog from showLoading and dismissLoading. After initialization it shows no dialog
 * on Loading and hides binding.loading on Error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class LoanSubmitAcademyObserver2(val fragment: LoanSubmitAcademyFragment) : DataObserver<Any?> {
   override fun onChanged(value: Any?) {
      val resource = value as Resource<*>?
      if (resource is Resource.Loading) {
         if (!fragment.isInitialized) {
            fragment.showLoading()
         }
      } else if (resource is Resource.Success) {
         // bindSelectors runs first so the selectors reflect the new institute list even when
         // nothing is restored.
         fragment.institutes = resource.data as List<Institute>
         fragment.bindSelectors()
         if (fragment.isInitialized) {
            val loanApp = fragment.loanViewModel.getLoanApp()
            if (loanApp != null) {
               val academicInfo = loanApp.academicInfo
               if (academicInfo != null) {
                  // Restore the selections saved in the existing loan application.
                  val faculty = fragment.faculties.firstOrNull { it.facultyCode == academicInfo.facultyCode }
                  fragment.academyViewModel.selectedInstitute = faculty
                  val higherEdu = faculty?.subjectGroups?.firstOrNull { it.subjectFieldHigherEduCode == academicInfo.subjectFieldHigherEduCode }
                  fragment.academyViewModel.selectedSubject = higherEdu
                  val curriculum = higherEdu?.curriculumList?.firstOrNull { it.curriculumCode == academicInfo.curriculumCode }
                  fragment.academyViewModel.selectedLevel = curriculum
                  val subjectType = fragment.subjectTypes.firstOrNull { it.subjectTypeCode == academicInfo.subjectTypeCode }
                  fragment.academyViewModel.selectedType = subjectType
                  val vocation = subjectType?.subjectFieldVocationList?.firstOrNull { it.subjectFieldVocationCode == academicInfo.subjectFieldVocationCode }
                  fragment.academyViewModel.selectedGroup = vocation
                  val subjectJob = vocation?.subjectJobList?.firstOrNull { it.curriculumCode == academicInfo.subjectJobCode }
                  fragment.academyViewModel.selectedStatus = subjectJob
                  val program = fragment.programs.firstOrNull { it.programCode == academicInfo.programCode }
                  fragment.academyViewModel.selectedOption = program
                  val institute = fragment.institutes.firstOrNull { it.code == academicInfo.instituteCode }
                  fragment.academyViewModel.selectedAcademy = institute
                  fragment.academyViewModel.academicYear = academicInfo.periodTime.toString()
                  // Bound a second time so the restored selections appear in the selectors.
                  fragment.bindSelectors()
               }
            }
         } else {
            // Closes the dialog opened by the Loading branch for the first load.
            fragment.dismissLoading()
         }
      } else if (resource is Resource.Error) {
         if (fragment.isInitialized) {
            fragment.binding.loading.toGone()
         } else {
            fragment.dismissLoading()
         }

         val exception = resource.throwable.toError()
         // NoOpStringConsumer3 is passed as the confirm action; this observer adds no retry or
         // navigation after an error.
         fragment.showAlert(exception.resultCode, exception.desc, onConfirm = NoOpStringConsumer3)
      }
   }
}
