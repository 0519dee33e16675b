package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

/**
 * The received string is not used; the fragment only checks Next again.
 */
class ProvinceSelectedAction(val fragment: LoanSubmitAddressFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.updateNextButton()
    }
}
