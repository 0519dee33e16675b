/*
 * Handles Resource states while a loan contract loads for the guarantor screen, toggling the
 * fragment's loading view. On success it fills the contract view model and the dropdown options
 * from master data, then shows the guarantor form the contract selects.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment

class LoanContractGuarantorObserver4(
    private val loanContractGuarantorFragment: LoanContractGuarantorFragment
) : xg<Resource<*>> {
    override fun a(it: Resource<*>) = when (it) {
        is Resource.Loading -> loanContractGuarantorFragment.binding.loading.toVisible()

        is Resource.Success -> {
            loanContractGuarantorFragment.getContractViewModel().applyContract(it.data as LoanContractInfo)
            val loanContractInfo = it.data as LoanContractInfo
            // Title options come unfiltered from the parent and spouse title group, while
            // relationship options keep only entries whose flag1 is "Y".
            loanContractGuarantorFragment.titleOptions = loanContractGuarantorFragment.getMasterDataViewModel().getMasterByGroup("LOS_TITLE_PARENT_SPOUSE")
            loanContractGuarantorFragment.relationOptions =
                loanContractGuarantorFragment.getMasterDataViewModel().getMasterByGroup("LOS_RELATIONSHIP_BORROWER").filter { it.flag1 == "Y" }
            // guarantorSameAs picks the form: "A" legal parent, "F" father, "M" mother, "O" the
            // add-legal-parent form called with false; any other value shows none of them.
            when (loanContractInfo.guarantorSameAs) {
                "A" -> loanContractGuarantorFragment.showLegalParent()
                "F" -> loanContractGuarantorFragment.showFatherParent()
                "M" -> loanContractGuarantorFragment.showMotherParent()
                "O" -> loanContractGuarantorFragment.showAddLegalParentForm(false)
            }
            loanContractGuarantorFragment.binding.loading.toGone()
        }

        is Resource.Error -> {
            loanContractGuarantorFragment.binding.loading.toGone()
            val error = it.throwable.toError()
            loanContractGuarantorFragment.showAlert(error.resultCode, error.desc) { }
        }
    }
}
