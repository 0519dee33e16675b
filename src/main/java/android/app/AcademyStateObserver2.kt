/*
 * Turns each Resource<Boolean> update into screen behaviour. Loading shows the loading indicator.
 * Success hides the indicator and navigates to the personal-info submission step; the Boolean
 * inside is never read. Error hides the indicator and shows an alert built from the throwable.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment
import th.or.studentloan.app.R

internal class AcademyStateObserver2(private val fragment: LoanSubmitAcademyFragment):
    xg<Resource<Boolean>> {

    override fun a(value: Resource<Boolean>) {
        when {
            value is Resource.Loading -> fragment.showLoading()
            value is Resource.Success -> {
                fragment.dismissLoading()
                fragment.navigate(R.id.nextToLoanSubmitPersonal)
            }
            value is Resource.Error -> {
                fragment.dismissLoading()
                // The throwable is converted first so the alert can show its result code and
                // description; confirming runs AcademyErrorAlertAction.
                val error = value.throwable.toError()
                fragment.showAlert(
                    error.resultCode,
                    error.desc,
                    onConfirm = AcademyErrorAlertAction,
                )
            }
        }
    }
}
