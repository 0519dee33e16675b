/*
 * Reacts to loan contract load states for the account fragment. While loading it shows the loading
 * view. On success it fills the fragment's fields, adapters and selections from the returned
 * ContractInfo, then starts a payment-frequency fetch. On error it hides loading and shows an
 * alert built from the throwable. Master data groups supply the sign type and contract type
 * options, and saved borrower account values pick the preselected items, falling back to the
 * master data default item. States other than the three Resource kinds are ignored.
 */
package android.app

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toEnable
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment
import th.or.studentloan.app.R

class LoanContractStateObserver3(val fragment:LoanContractAccountFragment) :Observer{
    /**
     * The result is untyped, so each branch checks the Resource subtype, and the success branch
     * casts its data to ContractInfo; any other data type fails with ClassCastException.
     */
    override fun onStateChanged(result: Any?) {
        when (result) {
            is Resource.Loading<*> -> fragment.binding.loading.toVisible()
            is Resource.Success<*> -> {
                 fragment.setContractId((result.data as ContractInfo).contractId)
                 fragment.setContractStatusCode((result.data as ContractInfo).contractStatusCode)
                fragment.contractViewModel.applyContract(result.data as ContractInfo)
                val allMasterDataList = fragment.masterData().getByGroup("FEATURES_CONFIG")
                // กรองเอาเฉพาะ FEATURES_CONFIG
                val featuresConfigList = allMasterDataList
                    .filter {
                        it.code.equals("CONTRACT_DIGITAL_SIGN")
                    }
                // Only the first matching CONTRACT_DIGITAL_SIGN entry is read below, so the group
                // must contain at least one.
                fragment.signTypeList = featuresConfigList
                // With digital signing enabled both sign types "P" and "E" are offered, otherwise only "P"
                fragment.productList =
                    if (fragment.signTypeList[0].display.equals("Y")) {
                        val allMasterProductList = fragment.masterData().getByGroup("LOS_SIGN_TYPE")
                        allMasterProductList.filter {
                            it.code.equals("P") || it.code.equals("E")
                        }
                    } else {
                        val allMasterPrivateList = fragment.masterData().getByGroup("LOS_SIGN_TYPE")
                        allMasterPrivateList.filter {
                            it.code.equals("P")
                        }
                    }
                fragment.signTypeAdapter =
                    RadioOptionAdapter(LoanContractSignTypeLambda(fragment))
                fragment.binding.contractOption.rvSignType.adapter = fragment.signTypeAdapter
                fragment.signTypeAdapter.setItems(fragment.productList)
                fragment.contractTypeList = fragment.masterData().getByGroup("LOS_CONTRACT_TYPE")
                fragment.contractTypeAdapter =
                    RadioOptionAdapter(ContractTypeSelectionHandler(fragment))
                fragment.binding.contractOption.rvContractType.adapter = fragment.contractTypeAdapter
                fragment.contractTypeAdapter.setItems(fragment.contractTypeList)
                // Restore the saved borrower account selections, falling back to the default item
                val data = (result.data as ContractInfo)
                val borrowerAccount = data.borrowerAccInfo
                // The saved bank code is matched against bankList; a null account or an unknown
                // code falls back to the default item.
                val contract = fragment.bankList.find { it.code == borrowerAccount?.bankCode }
                fragment.selectedContract = contract ?: fragment.masterData().defaultItem
                fragment.binding.account.viewSelectedContract.bind(fragment.selectedContract)
                fragment.binding.account.edtAcctName.setText(borrowerAccount?.accountName)
                fragment.bankCode = borrowerAccount?.branchNo.toString()
                fragment.binding.account.edtBranchName.setText(borrowerAccount?.branchName)
                val accountNum = borrowerAccount?.accountNo
                // The account number field and check button are enabled only when a saved number
                // exists; otherwise they keep their current state.
                if (accountNum != null) {
                    fragment.binding.account.layoutBankAccount.toVisible()
                    fragment.binding.account.edtAcctNo.setText(accountNum)
                    fragment.binding.account.edtAcctNo.toEnable()
                    fragment.binding.account.buttonCheckAcctNo.toEnable()
                }
                // For example, with display "N" only "P" is offered, so a saved signType of "E"
                // finds nothing and the default item is selected.
                val preSelectBank = fragment.productList.find { productList ->
                    productList?.code == borrowerAccount?.signType
                }
                fragment.selectedBank = preSelectBank ?: fragment.masterData().defaultItem
                // Only the item whose code equals the selection is marked checked, and the adapter
                // then redraws.
                fragment.productList.forEach { masterDataInfo ->
                    masterDataInfo.stateChecked = fragment.selectedBank?.code == masterDataInfo.code
                }
                fragment.signTypeAdapter.notifyDataSetChanged()
                val contractTypePreSelect = fragment.contractTypeList.find { contractType ->
                    contractType?.code == borrowerAccount?.contractType
                }
                fragment.selectedAccountType = contractTypePreSelect ?: fragment.masterData().defaultItem
                // This is the same checked-state update, applied to contract types.
                fragment.contractTypeList.forEach { mMasterData ->
                    mMasterData.stateChecked =
                        fragment.selectedAccountType?.code == mMasterData.code
                }
                // These calls receive the selected contract's shortDesc and code, so they run
                // after selectedContract is set.
                fragment.applyAccountMode(fragment.selectedContract?.shortDesc)
                fragment.refreshContractList(fragment.selectedContract?.code)
                fragment.updateConfirmEnabled()
                // The saved frequency code is stored before the payment-frequency request starts,
                // and the request's result goes to AccountResultCallback.
                fragment.lastInput = borrowerAccount?.paymentFrequencyCode
                val model = fragment.accountViewModel
                model.getPaymentFrequencyUseCase.execute(EmptyRequest(), AccountResultCallback(model))
                // The !! throws NullPointerException when requiredGuarantor is null. A false value
                // switches the step icon to 1 of 3, and the step layout is shown either way.
                fragment.firstLoad = (result.data as ContractInfo).requiredGuarantor!!
                if (!fragment.firstLoad)
                    fragment.base().getRoot().root.findViewById<ImageView>(R.id.ivStep)
                        .setBackgroundResource(R.drawable.ic_progress_1_of_3)
                fragment.base().getRoot().root
                    .findViewById<ConstraintLayout>(R.id.layoutStep)
                    .toVisible()
                // Loading is hidden only after all views are filled.
                fragment.binding.loading.toGone()
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                // toError supplies the result code and description that are shown, and the alert's
                // dismiss action does nothing.
                val errorWithResultCode = result.throwable.toError()
                fragment.showAlert(errorWithResultCode.resultCode,errorWithResultCode.desc) {} }
        }
    }
}
