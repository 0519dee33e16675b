/*
 * When a document is chosen, this asks the document view model to generate it. It combines the
 * item's docId and name with the disbursement ID and status from signParams.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursementhistory.LoanSignDisbursementDetailFragment

class DisbursementSignLambda(private val fragment: LoanSignDisbursementDetailFragment, private val signParams: dz2): Function1<DocumentItem, Unit> {
    override fun invoke(item: DocumentItem) {
        fragment.documentViewModel.generateWithDefaults(
            disbursementId = signParams.disbursementID,
            documentId = item.docId,
            filename = item.name,
            disbursementStatus = signParams.disbursementStatusCode
        )
    }
}
