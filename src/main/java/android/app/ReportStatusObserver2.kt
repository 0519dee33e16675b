/*
 * Reacts to loading states of the institute list on the first report-status step. Loading shows a
 * spinner and Error dismisses it and shows an alert with the error's code. Success stores the list
 * on the fragment and, once shareViewModel is ready, prefills the institute, class year and
 * purpose choice from the shared academic info. The spinner is dismissed after a success whether
 * or not that prefill ran.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentStep1Fragment

class ReportStatusObserver2(private val fragment: ReportStatusStudentStep1Fragment) : xg<Resource<*>> {
    override fun a(t: Resource<*>) {
        when (t) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                with(fragment) {
                    // The list is stored before the readiness check, so it is kept even when
                    // nothing is prefilled.
                    instituteList = t.data as List<Institute>

                    if (shareViewModel.isReady) {
                        val studentModel = shareViewModel.academicInfo
                        // isActive makes the institute pick from saved data happen only once.
                        // Later successes keep whatever is selected. If no institute code matches,
                        // find leaves the selection null.
                        if (!isActive) {
                            academyViewModel.selectedInstitute = instituteList.find { it.code == studentModel.instituteCode }
                            isActive = true
                        }

                        if (academyViewModel.selectedClassYear?.code == null) {
                            // With no class year chosen, the last province entry becomes the
                            // default. provinceList must not be empty here, because last() throws
                            // on an empty list.
                            academyViewModel.selectedClassYear = provinceList.last()
                            binding.selectProvince.setText(provinceList.last().display)
                            binding.selectInstitute.setText(studentModel.instituteName)
                        } else {
                            // An existing class year is shown as its display text, or blank if it
                            // has none.
                            binding.selectProvince.setText(academyViewModel.selectedClassYear?.display ?: "")
                        }

                        // Pre-select study purpose
                        when (shareViewModel.academicYear) {
                            "PUR001" -> binding.radioButton1.apply {
                                isSelected = true
                                isChecked = true
                            }
                            "PUR002" -> binding.radioButton2.apply {
                                isSelected = true
                                isChecked = true
                            }
                        }
                    }
                }
                fragment.dismissLoading()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                // An empty description becomes an empty message, and confirming the alert does
                // nothing.
                fragment.showAlert(code = error.resultCode, message = error.description.orEmpty(), onConfirm = NoOpStringLambda)
            }
        }
    }
}
