/*
 * Observes the Resource states of the chosen institute's detail for LoanSubmitAcademyFragment.
 * Loading shows the spinner only while the fragment is not yet initialized. Success copies the
 * institute's higher, vocational and secondary lists into the fragment and redraws the selectors.
 * Error hides the spinner and shows an alert with the error's result code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

/**
 * The chosen institute's detail (loadInstitute): its faculties, vocational subject types and
 * programs become the level selectors' options.
 */
class AcademyResultObserver(private val fragment: LoanSubmitAcademyFragment) : xg<Resource<Institute>> {
    override fun a(t: Resource<Institute>) {
        when (t) {
            is Resource.Loading -> if (!fragment.isInitialized) fragment.showLoading()
            is Resource.Success -> {
                val institute = t.data
                // A null list becomes empty, so that level's selector gets no options rather than
                // failing.
                fragment.faculties = institute.higherEducation.orEmpty()
                fragment.subjectTypes = institute.vocationalEducation.orEmpty()
                fragment.programs = institute.secondEducation.orEmpty()
                fragment.binding.education.layoutOther.toVisible()
                // This runs only after all three lists are set, so the selectors read the new
                // options, and layoutOther is shown on every success.
                fragment.bindSelectors()
                fragment.dismissLoading()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
