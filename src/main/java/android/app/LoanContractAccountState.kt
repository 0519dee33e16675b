package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

/*
 * The loaded contract's id and status, kept for the contract steps in LoanContractViewModel and as
 * the reference (referenceId, formType) the account's documents are uploaded under.
 */

fun LoanContractAccountFragment.setContractId(contractId: String) {
    contractViewModel.codeText.value = contractId
    referenceId = contractId
}

fun LoanContractAccountFragment.setContractStatusCode(statusCode: String) {
    contractViewModel.subtitleText.value = statusCode
    formType = statusCode
}
