/*
 * Adapts a string callback to the compromise confirm fragment: the passed value is ignored and the
 * fragment's onSubmit runs on each call.
 */
package android.app

import com.valdenia.dsl.presentation.loancompromise.RegistrationLoanCompromiseConfirmFragment

class ConfirmCompromiseAction(private val fragment: RegistrationLoanCompromiseConfirmFragment) :
    (String) -> Unit {
    override fun invoke(value: String) {
        fragment.onSubmit()
    }
}
