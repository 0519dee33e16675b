/*
 * Renders each Resource<ContractInfo> emission into a LoanContractDetailFragment: Loading shows
 * the spinner, Error hides the content and shows the empty view and an alert, and Success fills
 * the contract screen. On success the contract first goes to the fragment's contractViewModel.
 * Then the fragment's initialLoad and contractStatus fields are set, and later steps read them:
 * guarantor visibility, the status label, the completion date and the continue button. The
 * fragment's bind helpers and getMasterDataItem lookups do the section binding, while this class
 * decides which views are visible and what text they get.
 */
package android.app

import com.valdenia.dsl.core.extension.applyColor
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toDisplayDate
import com.valdenia.dsl.core.extension.toDisplayDateTime
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.core.extension.toVisibleOrGone
import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

import th.or.studentloan.app.R

class ContractDetailObserver(@JvmField val fragment: LoanContractDetailFragment) : androidx.lifecycle.Observer<Resource<ContractInfo>> {
    override fun onChanged(
        state: Resource<ContractInfo>,
    ) {
        when (state) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.contractViewModel.applyContract(state.data)
                val data = state.data
                // The !! throws when requiredGuarantor is null, after applyContract has already
                // run; the stored flag later decides whether the guarantor section stays visible.
                fragment.initialLoad = data.requiredGuarantor!!

                fragment.binding.contract.toVisible()
                // When a cancel process exists its status is shown, even if that status is missing
                val cancelProcess = data.cancelProcess
                fragment.contractStatus =
                    if (cancelProcess != null) cancelProcess.cancelProcessStatus else data.contractStatusCode

                val codeMaster =
                    fragment.getMasterDataItem(
                        "LOAN_APP_STATUS",
                        fragment.contractStatus,
                    )

                // Shows the LOAN_APP_STATUS master-data display text, and when no entry matches,
                // the raw status code itself is shown.
                fragment.binding.contract.tvContractStatus.text = codeMaster?.display ?: fragment.contractStatus
                fragment.binding.contract.tvContractStatus.applyColor(colorForStatus(fragment.contractStatus))

                // The completion date appears only for status CT_CMPLT, and a missing date shows
                // as "-".
                if (fragment.contractStatus == "CT_CMPLT") {
                    fragment.binding.contract.layoutContractDate.toVisible()
                    fragment.binding.contract.tvContractDate.text =
                        (data.contractCompleteDate?.toDisplayDateTime() ?: "-")
                } else {
                    fragment.binding.contract.layoutContractDate.toGone()
                }

                // Comparing with true hides the refund section when cancelProcess or its
                // returnMoneyFlag is null, as well as when the flag is false.
                if (data.cancelProcess?.returnMoneyFlag == true) {
                    fragment.binding.contract.layoutReturnMoney.toVisible()
                    fragment.binding.contract.tvDueDate.text =
                        (data.cancelProcess?.returnMoneyWithin?.toDisplayDate() ?: "-")
                    fragment.binding.contract.tvTotal.text =
                        data.cancelProcess?.returnAmount?.formatAmount() ?: "-"
                } else {
                    fragment.binding.contract.layoutReturnMoney.toGone()
                }

                fragment.binding.contract.layoutCancel.toVisibleOrGone(data.cancelableFlag)
                val binding = fragment.binding.contract

                fragment.bindBankAccount(
                    fragment.binding.account,
                    data,
                    true,
                )

                fragment.bindContractType(fragment.binding.sign, data)
                fragment.bindReferenceText(fragment.binding.refund, data.borrowerAccInfo)

                val documentList = data.borrowerAccInfo?.document

                // Both document sections take their title from the master-data type of the first
                // document only, and an unknown type gives an empty title. The object returned by
                // setTextAndCreate becomes the list adapter and receives the click handler and the
                // items.
                if (!documentList.isNullOrEmpty()) {
                    fragment.binding.documents.toVisible()
                    val document = fragment.getMasterDataItem("LOS_DOCUMENT_TYPE", documentList[0].docType)
                    fragment.binding.documents.title.setTextAndCreate(document?.display ?: "").apply {
                        onClick = LoanDocumentRequestHandler(fragment)
                        fragment.binding.documents.list.adapter = this
                        setItems(documentList)
                    }
                } else {
                    fragment.binding.documents.toGone()
                }

                // Guarantor info is always bound first, and the whole section is then hidden when
                // requiredGuarantor was false.
                fragment.bindGuarantorInfo(fragment.binding.guarantor, data.guarantorInfo, true)
                if (!fragment.initialLoad) {
                    fragment.binding.guarantor.toGone()
                }
                val guarantorDocumentList = data.guarantorInfo?.document
                if (guarantorDocumentList != null && guarantorDocumentList.isNotEmpty()) {
                    fragment.binding.guarantorDocuments.toVisible()
                    val document = fragment.getMasterDataItem("LOS_DOCUMENT_TYPE", guarantorDocumentList[0].docType)
                    fragment.binding.guarantorDocuments.title.setTextAndCreate(document?.display ?: "").apply {
                        // Guarantor documents use LoanDocumentRequestAction as their click
                        // handler, while the borrower documents above use
                        // LoanDocumentRequestHandler.
                        onClick = LoanDocumentRequestAction(fragment)
                        fragment.binding.guarantorDocuments.list.adapter = this
                        setItems(guarantorDocumentList)
                    }
                } else {
                    fragment.binding.guarantorDocuments.toGone()
                }
                fragment.bindDocumentList(
                    fragment.binding.rvLoanContractDocType,
                    data.document,
                    LoanContractSubmitAction(fragment),
                )

                // Button text follows the status: for example CT_WAIT_E_SIGN_G gets
                // loan_sign_contract_status and CT_DFT gets continue_btn. Any status not listed,
                // null included, hides the button.
                when (fragment.contractStatus) {
                    "CT_WAIT_E_SIGN_A", "CT_WAIT_E_SIGN_G" -> {
                        binding.buttonContinue.text = fragment.getString(R.string.loan_sign_contract_status)
                        binding.buttonContinue.toVisible()
                    }
                    "CT_WAIT_E_SIGN" -> {
                        binding.buttonContinue.text = fragment.getString(R.string.loan_sign_contract)
                        binding.buttonContinue.toVisible()
                    }
                    "CT_CFM_MOI",
                    "CT_DFT",
                    -> {
                        binding.buttonContinue.text = fragment.getString(R.string.continue_btn)
                        binding.buttonContinue.toVisible()
                    }
                    else -> {
                        binding.buttonContinue.toGone()
                    }
                }

                val history = data.cancelHistory
                // The cancel-history button shows only for a non-null, non-empty cancelHistory.
                binding.buttonCancelHistory.toVisibleOrGone(!history.isNullOrEmpty())

                // The spinner is hidden only after every section has been bound.
                fragment.binding.loading.toGone()
            }
            is Resource.Error -> {
                // On error the scroll view gives way to the empty view, and the alert shows the
                // resultCode and desc from toError with a confirm action that does nothing.
                fragment.binding.loading.toGone()
                fragment.binding.scrollView.toGone()
                fragment.binding.empty.toVisible()
                val error = state.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc, onConfirm = {})
            }
        }
    }
}
