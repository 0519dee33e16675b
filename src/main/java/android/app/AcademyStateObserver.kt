/*
 * Reacts to class-year load states on the academy fragment. Loading shows a loader only while the
 * fragment is not initialized. Success stores the list and rebinds the selectors; once the
 * fragment is initialized, it also restores the class year saved on the loan application. Errors
 * hide the loader and show an alert with the throwable's result code and description. Which loader
 * is hidden depends on isInitialized: the in-layout loading view when true, and dismissLoading
 * otherwise.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademyStateObserver(private val fragment: LoanSubmitAcademyFragment) : xg<Any?> {
    override fun a(state: Any?): Unit {
        // A null or non-Resource value makes this cast throw, and Resource subtypes other than the
        // three below fall to else and do nothing.
        val resource = state as Resource<*>
        when (resource) {
            is Resource.Loading -> {
                // An initialized fragment gets no loading indicator from this branch.
                if (!fragment.isInitialized) {
                    fragment.showLoading()
                    return
                }
                return
            }
            is Resource.Success<*> -> {
                fragment.classYears = resource.data as List<ClassYearItem>
                fragment.bindSelectors()
                if (fragment.isInitialized) {
                    val loanInfo = fragment.loanViewModel.getLoanApp()
                    if (loanInfo != null) {
                        val academicInfo = loanInfo.academicInfo
                        if (academicInfo != null) {
                            val classYears = fragment.classYears
                            // Finds the first class year whose code equals the saved one. For
                            // example, if the second of three items matches, that item is
                            // selected; with no match, the current selection is kept.
                            var item: ClassYearItem? = null
                            val classYearCode = academicInfo.classYearCode
                            val it = classYears.iterator()
                            while (true) {
                                if (!it.hasNext()) {
                                    break
                                } else {
                                    val element = it.next()
                                    if (element.classYearCode == classYearCode) {
                                        item = element
                                        break
                                    }
                                }
                            }
                            if (item != null) {
                                fragment.academyViewModel.selectedClassYear = item
                            }
                            // Bound again so that a restored selection appears.
                            fragment.bindSelectors()
                        }
                    }
                    val loading = fragment.binding.loading
                    loading.toGone()
                    return
                } else {
                    fragment.dismissLoading()
                    return
                }
            }
            is Resource.Error -> {
                if (fragment.isInitialized) {
                    val loading = fragment.binding.loading
                    loading.toGone()
                } else {
                    fragment.dismissLoading()
                }
                val e = resource.throwable.toError()
                val resultCode = e.resultCode
                val description = e.desc
                fragment.showAlert(resultCode, description, onConfirm = NoOpStringConsumer3)
                return
            }
            else -> {
                return
            }
        }
    }
}
