/*
 * Turns each contract loading state into screen updates on the confirm fragment. Loading shows the
 * spinner. Success gives the contract to the view model, binds the account, contract type,
 * reference text, both document lists and the guarantor details, then hides the spinner. Error
 * hides the spinner and shows an alert with the converted code and message.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment

class LoanContractStateObserver4(val fragment: LoanContractConfirmFragment) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Each value must be a Resource; the cast checks only the Resource type, not its
        // ContractInfo argument.
        val state = value as Resource<ContractInfo>
        if (state is Resource.Loading) {
            fragment.binding.loading.toVisible()
        } else if (state is Resource.Success) {
            val data = state.data
            fragment.contractViewModel.applyContract(data)
            // This throws if requiredGuarantor is null, and the stored flag later decides whether
            // the guarantor block stays visible.
            fragment.initialized = data.requiredGuarantor!!
            val borrower = data.borrowerAccInfo
            val accountBinding = fragment.binding.account
            fragment.bindBankAccount(accountBinding, data, false)
            val signBinding = fragment.binding.sign
            fragment.bindContractType(signBinding, data)
            val refundBinding = fragment.binding.refund
            fragment.bindReferenceText(refundBinding, borrower)
            //BINDDOCUMENT
            val docList = borrower?.document
            val docBinding = fragment.binding.documentList
            // A null or empty list hides the whole section, so docList[0] below is read only when
            // at least one document exists.
            if (docList.isNullOrEmpty()) {
                docBinding.toGone()
            } else {
                docBinding.toVisible()
                val header = docBinding.title
                val firstType = docList[0].docType
                // The header shows only the first document's type, looked up in LOS_DOCUMENT_TYPE
                // master data, or blank text when no entry matches.
                val typeDisplay = fragment.getMasterData("LOS_DOCUMENT_TYPE", firstType)?.display ?: ""
                val adapter = header.setTextAndCreate(typeDisplay)
                adapter.onClick = LoanContractConfirmCallback(fragment)
                docBinding.list.adapter = adapter
                adapter.setItems(docList)
            }
            val guarantorBinding = fragment.binding.guarantor
            val guarantor = data.guarantorInfo
            fragment.bindGuarantorInfo(guarantorBinding, guarantor, false)
            // Guarantor details are bound even when no guarantor is required and are then hidden;
            // the guarantor document section below is shown or hidden by its own list alone.
            if (!fragment.initialized) {
                fragment.binding.guarantor.toGone()
            }
            val guarantorDocs = guarantor?.document
            val gDocBinding = fragment.binding.guarantorDocuments
            if (guarantorDocs.isNullOrEmpty()) {
                gDocBinding.toGone()
            } else {
                gDocBinding.toVisible()
                val gHeader = gDocBinding.title
                val gType = guarantorDocs[0].docType
                val gDisplay = fragment.getMasterData("LOS_DOCUMENT_TYPE", gType)?.display ?: ""
                val gAdapter = gHeader.setTextAndCreate(gDisplay)
                gAdapter.onClick = ConfirmDocumentLambda(fragment)
                gDocBinding.list.adapter = gAdapter
                gAdapter.setItems(guarantorDocs)
            }
            fragment.binding.loading.toGone()
        } else if (state is Resource.Error) {
            fragment.binding.loading.toGone()
            val err = state.throwable.toError()
            fragment.showAlert(code = err.resultCode, message = err.desc, onConfirm = { })
        }
    }
}
