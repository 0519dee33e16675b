package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractViewModel

/** The contract the loan application's landing showed (empty when it has none yet). */
fun LoanContractViewModel.contractId(): String = codeText.value ?: ""
