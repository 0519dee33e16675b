package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentDownloadFragment

/**
 * Asks again for the document whose generation failed: the disbursement paper for a disbursement
 * status (one containing "DSB"), else the contract, as the screen first asked.
 */
fun LoanDocumentDownloadFragment.handleRetry() {
    loanDocumentGenerateViewModel.generateDocument(
        refId = refId,
        topicId = personType,
        docType = if (statusCode.contains("DSB", true)) "loan_disbursement_paper" else "loan_contract_with_consent"
    )
}
