/*
 * After a district is chosen, only rechecks the Next button; the DistrictInfo itself is ignored.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class SubmitAddressEventHandler(val fragment: LoanSubmitAddressFragment) : (DistrictInfo) -> Unit {
    override fun invoke(address: DistrictInfo) {
        this.fragment.updateNextButton()
        return
    }
}
