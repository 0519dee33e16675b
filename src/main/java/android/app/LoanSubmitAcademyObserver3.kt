/*
 * Reacts to each state of an academy-semester load for LoanSubmitAcademyFragment. On success it
 * stores the semester entries, builds a de-duplicated academic-year list for the selector and
 * rebinds the selectors. isInitialized then decides whether the saved loan application's semester
 * and institute are restored or the loading dialog is just dismissed. On error it hides the
 * matching loading indicator and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class LoanSubmitAcademyObserver3(private val fragment: LoanSubmitAcademyFragment) : xg<Any?> {
    override fun a(value: Any?) {
        // The value is cast to a nullable Resource; a value that is not a Resource throws
        // ClassCastException.
        when (val resource = value as Resource<*>?) {
            is Resource.Loading -> if (!fragment.isInitialized) fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.semesters = resource.data as List<AcademyEntry>
                // The list is cleared first, so a repeated success does not pile up years.
                fragment.academicYears.clear()
                fragment.semesters.forEach { entry ->
                    entry.academicYear.let { year ->
                        MasterDataItem(
                            abbr = year,
                            code = year,
                            desc = null,
                            flag1 = null,
                            display = year,
                            order = null,
                            shortDesc = year,
                            extField1 = null,
                            extField2 = null
                        ).also { masterDataItem ->
                            if (!fragment.academicYears.contains(masterDataItem)) {
                                // An item is added only when the list has no equal item under
                                // MasterDataItem's equals, so semesters that share a year yield
                                // one entry for it.
                                fragment.academicYears.add(masterDataItem)
                            }
                        }
                    }
                }
                fragment.academicYearList = fragment.academicYears
                fragment.binding.education.layoutEducationName.toVisible()
                fragment.bindSelectors()
                // During the initial load no loading dialog was shown, so the saved application's
                // semester and institute are restored instead of dismissing one.
                if (fragment.isInitialized) {
                    fragment.loanViewModel.getLoanApp()?.academicInfo?.let { info ->
                        fragment.academyViewModel.apply {
                            selectedSemester = fragment.semesters.find { it.semester == info.semester }
                            loadInstitute(info.instituteCode)
                            fragment.binding.education.selectSemester.setItem(selectedSemester)
                        }
                    }
                } else fragment.dismissLoading()
            }
            is Resource.Error -> {
                // While initializing, the inline loading view is hidden; otherwise the dialog
                // shown on Loading is dismissed.
                if (fragment.isInitialized) fragment.binding.loading.toGone() else fragment.dismissLoading()

                resource.throwable.toError().let { error ->
                    fragment.showAlert(
                        message = error.desc,
                        code = error.resultCode,
                        onConfirm = NoOpStringConsumer3
                    )
                }
            }
            // A null value is ignored.
            null -> Unit
        }
    }
}
