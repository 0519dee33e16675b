/*
 * Drives the compromise confirm screen from a submission resource. Loading shows the spinner.
 * Success hides it, sets needsResume and goes to the completion screen. An error hides the spinner
 * and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancompromise.RegistrationLoanCompromiseConfirmFragment
import th.or.studentloan.app.R
import androidx.lifecycle.Observer

class RegistrationLoanCompromiseObserver(val fragment: RegistrationLoanCompromiseConfirmFragment) :
    Observer<Resource<*>?> {
    override fun onChanged(it: Resource<*>?) {
        when (it) {
            is Resource.Loading -> fragment.binding.loading.toVisible()

            is Resource.Success<*> -> {
                fragment.binding.loading.toGone()
                // The flag is set before navigating, so it is already true when the fragment
                // leaves.
                fragment.needsResume = true
                fragment.navigate(R.id.nextToLoanCompromiseComplete)
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = it.throwable.toError()
                // Confirming the alert presses confirm again, so the same submission is
                // retried.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.description.orEmpty()
                ) { fragment.binding.buttonConfirm.performClick() }
            }

            // A null value is ignored and leaves the spinner as it was.
            null -> {}
        }
    }
}
