/*
 * Drives the class-year part of the first report step from a loading Resource: Loading shows a
 * spinner, Success stores a reordered list in the fragment and reveals the class-year section, and
 * Error shows an alert. When the shared view model is ready, Success also restores the saved
 * academic info into the same fields that ClassYearSelectListener writes, then asks the view model
 * to load institutes. The fragment owns all state touched here.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

class ClassYearStateObserver(private val fragment: ReportStatusStudentStep1Fragment) :
    Observer {
    override fun onStateChanged(t: Any?) {
        // Only Resource<List<ClassYearItem>> values may be fed to this observer, and the element
        // type is erased, so the cast does not check it.
        when (val resource = t as Resource<List<ClassYearItem>>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                // Move "อื่นๆ" to the end
                val list = resource.data.toMutableList()
                // Moves the "OTH" item last, e.g. [OTH, Y1, Y2] becomes [Y1, Y2, OTH].
                list.find { it.classYearCode == "OTH" }?.let { other ->
                    list.remove(other)
                    list.add(other)
                }
                // The list must be stored before the restore block, because the saved class-year
                // code is looked up in fragment.classYearList below.
                fragment.classYearList = list

                fragment.binding.layoutClassYear.toVisible()

                // Without saved data, the fields stay empty until the user picks a year through
                // ClassYearSelectListener.
                if (fragment.shareViewModel.isReady) {
                    // Restore the saved academic info into the view model and the UI
                    val academy = fragment.shareViewModel.academicInfo

                    // classYear
                    fragment.academyViewModel.selectedSemester =
                        fragment.classYearList.find { it.classYearCode == academy.classYearCode }
                    // If the saved code matches no item, selectedSemester is null and the field is
                    // shown blank.
                    fragment.binding.selectClassYear.setText(fragment.academyViewModel.selectedSemester?.classYearName ?: "")
                    if (fragment.academyViewModel.selectedSemester?.classYearCode == "OTH") {
                        fragment.binding.edtOtherClassYear.toVisible()
                    } else {
                        fragment.binding.edtOtherClassYear.toGone()
                    }

                    // สถานศึกษา
                    fragment.binding.layoutProvince.toVisible()
                    // This is null when provinceList holds no entry with the saved
                    // instituteProvinceCode.
                    fragment.academyViewModel.selectedClassYear =
                        fragment.provinceList.find { it.code == academy.instituteProvinceCode }
                    // A null filter or academy is passed as an empty value, and the third argument
                    // is always "Y" here.
                    fragment.academyViewModel.loadInstitutes(
                        fragment.academyViewModel.selectedAcademyFilter?.display ?: "",
                        "Y",
                        fragment.academyViewModel.selectedAcademy?.code ?: "",
                        fragment.academyViewModel.selectedAcademy?.shortDesc ?: ""
                    )

                    // ชื่อสถานศึกษา
                    fragment.binding.layoutEducationName.toVisible()
                }
                // The spinner is dismissed only after the restore steps have run.
                fragment.dismissLoading()
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                // The resultCode and description come from toError, a null description is shown as
                // empty text, and the alert's callback does nothing.
                val errorDsl = resource.throwable.toError()
                fragment.showAlert(code = errorDsl.resultCode, message = errorDsl.description.orEmpty()) { }
            }
        }
    }
}
