package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

/** A user-info card's example link (cid, pink, white, passport): the fragment shows that card's picture. */
class ParentCardTypeInfoAction(private val fragment: LoanSubmitParentFragment) : (String) -> Unit {
    override fun invoke(cardType: String) {
        fragment.showCardTypeInfo(cardType)
    }
}
