/*
 * Function adapter that hands each chosen MasterDataItem to the loan submit fragment's
 * motherSaveClicked.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitResultLambda(private val loanSubmitFragment: LoanSubmitParentFragment) : Function1<MasterDataItem, Unit> {

    override fun invoke(value: MasterDataItem) {
        loanSubmitFragment.motherSaveClicked(value)
    }
}
