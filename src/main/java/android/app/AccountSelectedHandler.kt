/*
 * Updates the loan contract account screen when the user picks a contract. It stores the pick and
 * clears the earlier account type and checked states. It then shows an empty, enabled bank account
 * form and has the fragment apply the account mode, refresh the contract list and update the
 * confirm button.
 */
package android.app

import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

class AccountSelectedHandler(
    private val fragment: LoanContractAccountFragment
) : (MasterDataInfo) -> Unit {

    override fun invoke(selected: MasterDataInfo) {
        fragment.selectedContract = selected
        fragment.selectedAccountType = null

        fragment.contractTypeList.forEach { item ->
            item.stateChecked = false
        }

        val bankAccount = fragment.binding.account
        bankAccount.viewSelectedContract.bind(selected)

        bankAccount.layoutBankAccount.toVisible()
        bankAccount.edtAcctNo.toEnable()

        // Clears the three fields so that details typed for an earlier contract do not carry over.
        bankAccount.edtAcctNo.setText("")
        bankAccount.edtAcctName.setText("")
        bankAccount.edtBranchName.setText("")

        bankAccount.tvErrorAcctNo.toGone()

        fragment.applyAccountMode(selected.shortDesc)
        fragment.refreshContractList(selected.code)
        fragment.updateConfirmEnabled()
    }
}
