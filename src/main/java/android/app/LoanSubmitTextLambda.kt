package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/**
 * Forwards the received string to showCardTypeInfo (the card example) for the held fragment.
 */
class LoanSubmitTextLambda(private val loanSubmitFragment: LoanSubmitParentFragment) : Function1<String, Unit> {

    override fun invoke(value: String) {
        loanSubmitFragment.showCardTypeInfo(value)
    }
}
