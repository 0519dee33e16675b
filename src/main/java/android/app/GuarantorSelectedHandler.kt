/*
 * Handles a chosen master-data item by storing it on the guarantor fragment, showing it in the
 * title selector, then refreshing the next button's state.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment

class GuarantorSelectedHandler(private val fragment: LoanContractGuarantorFragment) : (MasterDataInfo) -> Unit {
    override fun invoke(it: MasterDataInfo) {
        fragment.selectedTitle = it
        fragment.binding.guarantor.selectTitle.setItem(it)
        fragment.updateNextButtonState()
    }
}
