package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * Forwards the received string to showIdCardDialog for the held fragment.
 */
class LoanSubmitTextLambda(private val loanSubmitFragment: LoanSubmitParentFragment) : Function1<String, Unit> {

    override fun invoke(value: String) {
        LoanSubmitParentFragment.showIdCardDialog(loanSubmitFragment, value)
    }
}
