package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractAccountFragment

/* The loaded contract's id and status, kept for the contract steps in LoanContractViewModel. */

fun LoanContractAccountFragment.setContractId(contractId: String) {
    contractViewModel.codeText.value = contractId
}

fun LoanContractAccountFragment.setContractStatusCode(statusCode: String) {
    contractViewModel.subtitleText.value = statusCode
}
