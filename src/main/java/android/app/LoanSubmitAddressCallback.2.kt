package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressCallback(private val fragment: LoanSubmitAddressFragment) :
    (ActionEvent) -> Unit {
    /**
     * The event's contents are never read; any action event refreshes the next button's state.
     */
    override fun invoke(event: ActionEvent) {
        LoanSubmitAddressFragment.requestCode.let {

            fragment.updateNextButton()
        }
    }
}
